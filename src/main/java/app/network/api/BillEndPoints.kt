/*
 * Extension functions route each bill request to its Retrofit call; the four send overloads differ
 * only in parameter type, so the compiler picks the call from the request passed, e.g.
 * send(EditBillPostData) becomes editBill.
 */
package app.network.api

import app.billing.request.BulkInquiryPostData
import app.billing.request.BulkPayListMerchantPostData
import app.billing.request.BulkPayListPostData
import app.billing.request.EditBillMerchantPostData
import app.billing.request.EditBillPostData
import app.billing.request.FeesCalcEWalletMerchantPostData
import app.billing.request.FeesCalcEWalletPostData
import app.billing.request.RemoveBillMerchantPostData
import app.billing.request.RemoveBillPostData

/*
 * The e-billing calls under the names the bill screens use: each is the Retrofit call of
 * ApiClient.ProcessService that takes the same request.
 */

fun ApiClient.ProcessService.send(postData: RemoveBillPostData) = removeBill(postData)

fun ApiClient.ProcessService.send(postData: RemoveBillMerchantPostData) = removeBillMerchant(postData)

fun ApiClient.ProcessService.send(postData: BulkInquiryPostData) = bulkInquiry(postData)

fun ApiClient.ProcessService.send(postData: EditBillPostData) = editBill(postData)

fun ApiClient.ProcessService.editMerchantBill(postData: EditBillMerchantPostData) = editBillMerchant(postData)

/**
 * These two extend ApiClient itself rather than ProcessService and reach the call through its
 * processService property.
 */
fun ApiClient.calculateFees(postData: FeesCalcEWalletPostData) = processService.feesCalcEWallet(postData)

fun ApiClient.calculateMerchantFees(postData: FeesCalcEWalletMerchantPostData) = processService.feesCalcEWalletMerchant(postData)

/**
 * updateCustProfile forwards a BulkPayListPostData to bulkPayList, and the merchant version
 * forwards to bulkPayListMerchant.
 */
fun ApiClient.ProcessService.updateCustProfile(postData: BulkPayListPostData) = bulkPayList(postData)

fun ApiClient.ProcessService.updateMerchantCustProfile(postData: BulkPayListMerchantPostData) = bulkPayListMerchant(postData)
