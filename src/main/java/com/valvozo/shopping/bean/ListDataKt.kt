/*
 * Extensions that publish ListData through postValue, either replacing the list with isNew true or
 * appending to it with isNew false.
 */
package com.valvozo.shopping.bean

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData

fun <T : Parcelable>MutableLiveData<ListData<T>>.postNewData(data: List<T>) {
    postValue(ListData(data, true))
}

fun <T : Parcelable>MutableLiveData<ListData<T>>.addPostValue(data: List<T>) {
    addPostValueIf(data){true}
}

/**
 * Returns whether any item was appended; items already in the current list are skipped, and a
 * rejecting predicate still posts an unchanged copy with isNew false.
 */
fun <T : Parcelable>MutableLiveData<ListData<T>>.addPostValueIf(data: List<T>,predicate: (List<T>) -> Boolean):Boolean{
    val listData = value?.data ?: mutableListOf()
    val list = mutableListOf<T>()
    list.addAll(listData)
    var added = false
    if(predicate(listData)){
        data.forEach {
            if(!listData.contains(it)){
                list.add(it)
                added = true
            }
        }
    }
    postValue(ListData(list, false))
    return added
}

fun <T : Parcelable>MutableLiveData<ListData<T>>.hasData():Boolean{
    return value?.data?.isNotEmpty() == true
}
