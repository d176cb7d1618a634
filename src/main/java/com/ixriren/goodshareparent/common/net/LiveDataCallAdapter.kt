/*
 * Adapts Retrofit calls into LiveData that sends its request once, when it first gains an active
 * observer, and then publishes a single result. A successful body is posted as it is, while HTTP
 * errors and transport failures are posted as a ResponseBean built with just an error message.
 * Observers therefore check the posted value instead of catching exceptions.
 */
package com.ixriren.goodshareparent.common.net

import androidx.lifecycle.LiveData

import com.ixriren.goodshareparent.common.bean.ResponseBean
import com.ixriren.goodshareparent.common.util.ExceptionUtil

import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

class LiveDataCallAdapter<T>(private val type: Type) : CallAdapter<T, LiveData<T>> {
    override fun responseType(): Type = type

    override fun adapt(call: Call<T>): LiveData<T> {
        return CallLiveData(call)
    }

    class CallLiveData<T>(private val call: Call<T>) : LiveData<T>() {
        private val started = AtomicBoolean(false)
        override fun onActive() {
            super.onActive()
            // compareAndSet lets the call be enqueued only the first time the LiveData becomes
            // active; observers that attach later get the value already posted, not a new request.
            if (started.compareAndSet(false, true)) {
                call.enqueue(object : Callback<T> {
                    override fun onResponse(call: Call<T>, response: Response<T>) {
                        // Only exactly 200 counts as success, so 201 or 204 also yield the server
                        // error message; a 200 with an empty body posts null.
                        if (response.code() == 200) {
                            postResponse(response.body())
                        } else {
                            postResponse(ResponseBean<Any>(msg = ExceptionUtil.getServerErrorMessage()))
                        }
                    }

                    override fun onFailure(call: Call<T>, t: Throwable) {
                        postResponse(ResponseBean<Any>(msg = ExceptionUtil.getErrorMessage(t)))
                    }
                })
            }
        }

        // Error results are posted as a ResponseBean in place of the parsed body
        @Suppress("UNCHECKED_CAST")
        private fun postResponse(responseBean: Any?) {
            postValue(responseBean as T)
        }
    }
}
