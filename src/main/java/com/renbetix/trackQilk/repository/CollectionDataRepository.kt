/*
 * Fetches a user's collection records for a date range through AppApiService asynchronously and
 * exposes them as LiveData, reporting failures through the error LiveData inherited from
 * MvvmBaseRepository.
 */
package com.renbetix.trackQilk.repository

import androidx.lifecycle.MutableLiveData
import com.renbetix.trackQilk.model.CollectionData
import com.renbetix.trackQilk.model.CollectionsResponse
import com.renbetix.trackQilk.quickhelper.mvvm.MvvmBaseRepository
import com.renbetix.trackQilk.remote.AppApiService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CollectionDataRepository(error: MutableLiveData<String>) : MvvmBaseRepository(error) {
    fun getCollections(
        fromDate: String,
        toDate: String,
        userId: String
    ): MutableLiveData<List<CollectionData>> {
        // A new LiveData per call; it stays empty until the enqueued request answers.
        val collectionDataLiveData = MutableLiveData<List<CollectionData>>()
        AppApiService.getInstance().getCollections(getToken(), fromDate, toDate, userId)
            .enqueue(object : Callback<CollectionsResponse> {
                override fun onResponse(
                    call: Call<CollectionsResponse>,
                    response: Response<CollectionsResponse>
                ) {
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            // Sets value directly rather than posting it; a null resultSet or
                            // collections list is emitted as null.
                            collectionDataLiveData.value = response.body()?.resultSet?.collections
                        } else {
                            // Reached when a successful response has no body; the errorBody's
                            // toString is used if present.
                            error.value = response.errorBody()?.toString() ?: "Some thing went wrong"
                        }
                    } else {
                        error.value = "Some thing went wrong"
                    }
                }

                override fun onFailure(call: Call<CollectionsResponse>, t: Throwable) {
                    // Network or conversion failures report the exception's localized message.
                    error.value = t.localizedMessage
                }

            })
        return collectionDataLiveData
    }
}
