/*
 * Tells Retrofit to use LiveDataCallAdapter for service methods that return
 * LiveData<ResponseBean<X>>. Any other return type yields null, so Retrofit tries its other
 * factories. LiveData<String>, or a ResponseBean without a type argument, fails with the require
 * messages. The inner type, for example ResponseBean<User>, becomes the type that Gson parses.
 */
package com.ixriren.goodshareparent.common.net

import androidx.lifecycle.LiveData

import com.ixriren.goodshareparent.common.bean.ResponseBean

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.CallAdapter
import retrofit2.Retrofit

class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        val rawObservableType = getRawType(observableType)
        require(rawObservableType == ResponseBean::class.java) { "type must be ResponseBean" }
        require(observableType is ParameterizedType) { "resource must be parameterized" }
        return LiveDataCallAdapter<Any>(observableType)
    }
}
