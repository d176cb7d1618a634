/*
 * Exposes finance, income, bank card and withdrawal requests as LiveData chains: setting a trigger
 * makes switchMap issue the api call, and map clears loading, runs checkResponse and passes on the
 * result. The income and withdrawal list chains read startDate and endDate when the trigger fires.
 * The card and withdrawal submissions send bankCard or withdrawBean as they stand at that moment,
 * so these fields must be set before the trigger. bankCards alone follows getRefreshing() and does
 * not set loading to true.
 */
package com.ixriren.goodshareparent.mine.finance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixriren.goodshareparent.common.MyApp
import com.ixriren.goodshareparent.common.base.BaseViewModel
import com.ixriren.goodshareparent.common.bean.BankCardBean
import com.ixriren.goodshareparent.common.bean.WithdrawBean
import com.ixriren.goodshareparent.common.ext.formatAymd
import com.ixriren.goodshareparent.common.ext.formatCym
import com.ixriren.goodshareparent.common.ext.parseAymdhms
import java.util.Date

class FinanceVM : BaseViewModel() {

    val financeTrigger = MutableLiveData<Boolean>()
    val financeData = financeTrigger.switchMap {
        loading.value = true
        apiService.getUserFinance(MyApp.instance.userId)
    }.map {
        loading.value = false
        checkResponse(it)
        it.result
    }

    var startDate = Date()
    var endDate = Date()
    val incomeTrigger = MutableLiveData<Boolean>()
    val incomeData = incomeTrigger.switchMap {
        loading.value = true
        // Widens the dates to whole days: a start and end on the same date query from its 00:00:00
        // to its 23:59:59.
        val start = startDate.formatAymd() + " 00:00:00"
        val end = endDate.formatAymd() + " 23:59:59"
        apiService.getTotalMoneyPeriod(MyApp.instance.userId, start, end)
    }.map {
        loading.value = false
        checkResponse(it)
        it.result
    }

    var bankCard: BankCardBean? = null
    val bankCardTrigger = MutableLiveData<Boolean>()
    val bankCards = getRefreshing().switchMap {
        apiService.getBankCard(MyApp.instance.userId)
    }.map {
        loading.value = false
        checkResponse(it)
        it.result
    }
    val bankCardResult = bankCardTrigger.switchMap {
        // A card that has an id is updated; any other value, a null bankCard included, goes to
        // addBankCard.
        if (bankCard?.id != null) apiService.updateBankCard(bankCard) else apiService.addBankCard(bankCard)
    }.map {
        loading.value = false
        checkResponse(it)
    }

    var withdrawBean: WithdrawBean? = null
    val withdrawTrigger = MutableLiveData<Boolean>()
    val withdrawResult = withdrawTrigger.switchMap {
        loading.value = true
        apiService.addCashOut(withdrawBean)
    }.map {
        loading.value = false
        checkResponse(it)
    }
    val withdrawListTrigger = MutableLiveData<Boolean>()
    val withdrawList = withdrawListTrigger.switchMap {
        loading.value = true
        val start = startDate.formatAymd() + " 00:00:00"
        val end = endDate.formatAymd() + " 23:59:59"
        apiService.getCashOut(MyApp.instance.userId, start, end)
    }.map {
        loading.value = false
        checkResponse(it)

        val startDay = startDate.formatAymd()!!
        val endDay = endDate.formatAymd()!!

        // Keeps the records inside the selected days and puts a month header item before each new month
        val tempList = mutableListOf<WithdrawBean>()
        var cym = ""
        it.result?.forEach { item ->
            val date = item.createDate.parseAymdhms()
            val day = date.formatAymd()
            // Days are compared as formatted strings, so a record stays only when its day string
            // lies between startDay and endDay inclusive.
            if (day != null && day in startDay..endDay) {
                val curCym = date.formatCym()!!
                // A header goes in whenever the month differs from the last kept record, so months
                // A, A, B give header A, two records, header B, one record; input not grouped by
                // month repeats headers.
                if (curCym != cym) {
                    tempList += WithdrawBean(header = curCym)
                    cym = curCym
                }
                tempList += item
            }
        }
        tempList
    }
}
