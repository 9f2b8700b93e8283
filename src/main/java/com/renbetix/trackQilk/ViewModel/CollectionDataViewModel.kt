/*
 * Forwards collection queries for a date range and user to CollectionDataRepository. The
 * repository is built with the inherited error LiveData, which getError hands to observers typed
 * as LiveData.
 */
package com.renbetix.trackQilk.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.renbetix.trackQilk.model.CollectionData
import com.renbetix.trackQilk.quickhelper.BaseViewModel
import com.renbetix.trackQilk.repository.CollectionDataRepository

class CollectionDataViewModel: BaseViewModel() {

    private val repository = CollectionDataRepository(error)

    fun getCollections(fromDate:String,toDate:String,userId:String): MutableLiveData<List<CollectionData>> =
        repository.getCollections(fromDate,toDate,userId)


    fun getError(): LiveData<String> = error
}
