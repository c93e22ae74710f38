/*
 * Wraps a Play Billing client that buys one-time in-app products and reports each purchase through
 * purchaseLiveResponse. The client is built in init with a purchases listener. Callers open it
 * with startBillingConnection, then launchBillingFlow looks up the product and opens the purchase
 * screen, and endBillingConnection closes the client. Results come back through the listener,
 * which hands each purchase to handlePurchase; that method posts an InAppResponse whose flag is
 * true only for purchases in the PURCHASED state.
 */
package com.garvefen.dealhuntgo.viewmodels

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import com.garvefen.dealhuntgo.model.InAppResponse

@SuppressLint("StaticFieldLeak")
public class InAppViewModel(context: Context) : ViewModel() {

    /**
     * The UI observes this value. It is set with postValue, so billing callbacks can post to it
     * from any thread.
     */
    val purchaseLiveResponse = MutableLiveData<InAppResponse>()

    private val billingClient: BillingClient

    init {

         // Response codes other than OK, and an OK response with a null list, post nothing.
         val purchasesUpdatedListener =
            PurchasesUpdatedListener { billingResult, purchases ->
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        if (purchases != null) {
                            for (purchase in purchases) {
                                handlePurchase(purchase)
                            }
                        }
                    }
                }
            }

            // Pending purchases are enabled, so a purchase can reach handlePurchase in the PENDING
            // state, where it is reported with a false flag.
            billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(purchasesUpdatedListener)
            .build()
    }

    fun startBillingConnection(){
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
            }
            override fun onBillingServiceDisconnected() {
            }
        })

    }

    fun endBillingConnection(){
        billingClient.endConnection()
    }

    /**
     * Queries details for the single sku as an in-app product and launches the purchase screen
     * with the first match. If the query returns no details, nothing is launched and nothing is
     * posted. The client must already be connected through startBillingConnection.
     */
    suspend fun launchBillingFlow(activity: Activity,sku: String?) {
        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(sku))
                .setType(BillingClient.SkuType.INAPP)
            .build()

        val skuDetailsResult = billingClient.querySkuDetails(skuDetailsParams)
        val skuDetails = skuDetailsResult.skuDetailsList?.firstOrNull()

        skuDetails?.let {
            val billingParams = BillingFlowParams.newBuilder()
                .setSkuDetails(it)
                .build()

            billingClient.launchBillingFlow(activity, billingParams)
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // an unacknowledged purchase is acknowledged before it is reported as successful
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
               // The success response is posted from the acknowledgement callback, so it arrives
               // only after the acknowledge call has finished.
               billingClient.acknowledgePurchase(acknowledgePurchaseParams){ _ ->
                   purchaseLiveResponse.postValue(
                       InAppResponse(true,purchase.purchaseToken,
                           purchase.orderId))
               }
            }else{
                purchaseLiveResponse.postValue(
                    InAppResponse(true,purchase.purchaseToken,
                        purchase.orderId))
            }
        }
        else{
            purchaseLiveResponse.postValue(
                InAppResponse(false,purchase.purchaseToken,
                    purchase.orderId))
        }
    }
}
