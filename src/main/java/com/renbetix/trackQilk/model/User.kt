/*
 * Holds one user record as Gson reads it from JSON. Each constructor parameter is bound to the
 * JSON key named in its @SerializedName, and the match is case-sensitive, so renaming a Kotlin
 * property is harmless but changing a key string breaks the mapping. Every property is nullable
 * and read-only, so a missing key or an explicit JSON null leaves null, and the object cannot be
 * changed once built. Every field carries @Expose, so the record stays fully mapped even under a
 * Gson instance configured to require that annotation.
 */
package com.renbetix.trackQilk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The class has no no-argument constructor, so Gson creates it without running the constructor and
 * writes the fields by reflection. Kotlin's null checks therefore never run. Properties typed Any?
 * or List<Any?> get Gson's generic values by JSON type: objects become maps, arrays become lists,
 * numbers become Double and strings stay String. For example, a JSON 5 read into roleID arrives as
 * 5.0, so callers must cast before use. Int? properties such as companyID reject numbers with a
 * fractional part, such as 2.5, and that makes the whole parse fail. This is a plain class, so two
 * instances with the same values are not equal.
 */
class User(
        @SerializedName("AccountType") @Expose
        val accountType: String?,

        @SerializedName("ActivatedDate") @Expose
        val activatedDate: String?,

        @SerializedName("ActivationToken") @Expose
        val activationToken: String?,

        @SerializedName("ActivationTokenDate") @Expose
        val activationTokenDate: String?,

        @SerializedName("AgentTransDescription") @Expose
        val agentTransDescription: Any?,

        @SerializedName("AgentTransTypeDropDownID") @Expose
        val agentTransTypeDropDownID: Int?,

        @SerializedName("AgentTransTypeID") @Expose
        val agentTransTypeID: Any?,

        @SerializedName("business_geofence") @Expose
        val businessGeofence: List<Any?>?,

        @SerializedName("business_geofence1") @Expose
        val businessGeofence1: List<Any?>?,

        @SerializedName("business_geofence_user") @Expose
        val businessGeofenceUser: List<Any?>?,

        @SerializedName("business_mf") @Expose
        val businessMf: List<Any?>?,

        @SerializedName("business_mf1") @Expose
        val businessMf1: List<Any?>?,

        @SerializedName("business_notification") @Expose
        val businessNotification: List<Any?>?,

        @SerializedName("business_notification1") @Expose
        val businessNotification1: List<Any?>?,

        @SerializedName("business_template") @Expose
        val businessTemplate: List<Any?>?,

        @SerializedName("business_template1") @Expose
        val businessTemplate1: List<Any?>?,


        @SerializedName("Color") @Expose
        val color: Any?,

        @SerializedName("CompanyID") @Expose
        val companyID: Int?,

        @SerializedName("company_mf") @Expose
        val companyMf: List<Any?>?,

        @SerializedName("company_mf1") @Expose
        val companyMf1: List<Any?>?,


        @SerializedName("CultureID") @Expose
        val cultureID: Int?,

        @SerializedName("Email") @Expose
        val email: String?,

        @SerializedName("EmailNotification") @Expose
        val emailNotification: Boolean?,

        @SerializedName("EmployeePic") @Expose
        val employeePic: Any?,

        @SerializedName("FirstName") @Expose
        val firstName: String?,

        @SerializedName("ForgotToken") @Expose
        val forgotToken: Any?,


        @SerializedName("ForgotTokenDate") @Expose
        val forgotTokenDate: Any?,


        @SerializedName("HomeAddress") @Expose
        val homeAddress: Any?,


        @SerializedName("ID") @Expose
        val iD: Int?,

        @SerializedName("isActivated") @Expose
        val isActivated: Boolean?,

        @SerializedName("IsDeleted") @Expose
        val isDeleted: Boolean?,


        @SerializedName("IsFreelancerAgent") @Expose
        val isFreelancerAgent: Any?,


        @SerializedName("LastName") @Expose
        val lastName: Any?,


        @SerializedName("LastSignIn") @Expose
        val lastSignIn: String?,


        @SerializedName("LincesePlate") @Expose
        val lincesePlate: Any?,


        @SerializedName("LoginFailureNo") @Expose
        val loginFailureNo: Int?,


        @SerializedName("ObjectState") @Expose
        val objectState: Int?,

        @SerializedName("PhoneNo") @Expose
        val phoneNo: String?,


        @SerializedName("PhoneNotification") @Expose
        val phoneNotification: Boolean?,


        @SerializedName("RoleID") @Expose
        val roleID: Any?,


        @SerializedName("role_mf") @Expose
        val roleMf: List<Any?>?,

        @SerializedName("role_mf1") @Expose
        val roleMf1: List<Any?>?,

        @SerializedName("role_mf2") @Expose
        val roleMf2: Any?,

        @SerializedName("SignInToken") @Expose
        val signInToken: String?,

        @SerializedName("SignInTokenDate") @Expose
        val signInTokenDate: String?,


        @SerializedName("tag_category") @Expose
        val tagCategory: List<Any?>?,

        @SerializedName("tag_category1") @Expose
        val tagCategory1: List<Any?>?,


        @SerializedName("TagIDs") @Expose
        val tagIDs: Any?,


        @SerializedName("team_mf") @Expose
        val teamMf: List<Any?>?,

        @SerializedName("team_mf1") @Expose
        val teamMf1: List<Any?>?,

        @SerializedName("UserLock") @Expose
        val userLock: Boolean?,


        @SerializedName("UserName") @Expose
        val userName: Any?,


        @SerializedName("user_team") @Expose
        val userTeam: List<Any?>?

)
