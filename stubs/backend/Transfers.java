// Part of the wallet backend stand-in (see WalletBackend): the transfers from a wallet, under the
// SrvID the FeesCalc quote gave: to a person, from a customer (P2P) or a merchant (M2P), and to a
// business, from a customer (P2B) or a merchant (M2B), and to a merchant, by its id or alias (its
// username here), from a customer (P2M) or a merchant (M2M), or by its scanned QR code (P2MQr). Each checks the PIN (or the enrolled device),
// finds the receiver (a customer by mobile number; a business entity, here a merchant, by its
// BusinessentityID), takes amount plus fee from the sender's wallet (refused above its balance),
// pays the amount to the receiver, and records the transfer in both histories.
package backend;

import com.google.gson.JsonObject;

import java.util.Date;

final class Transfers {

    private Transfers() {
    }

    static void register(WalletBackend backend) {
        backend.register("P2P", request -> {
            WalletBackend.Customer sender = request.customer();
            Payments.authorise(request, sender.pin, sender.biometricDevice);
            double amount = Fees.amount(request.body("Transaction", "Amount"));
            double fee = Fees.fee("P2P", amount);
            WalletBackend.Customer receiver = receiver(backend, request);
            if (receiver == sender) {
                throw new WalletBackend.Failure(1, "You cannot transfer to yourself", "لا يمكنك التحويل لنفسك");
            }
            Payments.debit(sender, null, amount + fee);
            History.of(backend).addTransaction(sender, new Date(), "Dr", amount, fee, "Transfer to person",
                    receiver.name, "Success", "P2P");
            return pay(backend, receiver, amount, sender.name, "P2P");
        });
        backend.register("M2P", request -> {
            WalletBackend.Merchant sender = request.merchant();
            Payments.authorise(request, sender.pin, sender.biometricDevice);
            double amount = Fees.amount(request.body("Transaction", "Amount"));
            double fee = Fees.fee("M2P", amount);
            WalletBackend.Customer receiver = receiver(backend, request);
            Payments.debit(sender, amount + fee);
            History.of(backend).addTransaction(sender, new Date(), "Dr", amount, fee, "Transfer to person",
                    receiver.name, "Success", "M2P");
            return pay(backend, receiver, amount, sender.name, "M2P");
        });
        registerBusiness(backend);
        registerMerchant(backend);
    }

    /** Registers the payments to a merchant, by its id or alias (P2M, M2M) or by its QR code (P2MQr). */
    static void registerMerchant(WalletBackend backend) {
        registerEntityPayments(backend, "P2M", "M2M", Transfers::merchant, "Payment to merchant");
        // A scanned code: it must be one a merchant issued (ValidateQr) for this account and amount;
        // the total is taken from the chosen account (the wallet otherwise), the merchant gets the amount.
        backend.register("P2MQr", request -> {
            WalletBackend.Customer sender = request.customer();
            Payments.authorise(request, sender.pin, sender.biometricDevice);
            Qr.Issued code;
            synchronized (Qr.issued) {
                code = Qr.issued.get(request.body("ExtraData"));
            }
            WalletBackend.Merchant merchant = code == null ? null : backend.merchantsByOpid.get(code.owner);
            if (merchant == null || !merchant.mobileNumber.equals(request.body("ReceiverProfile", "CdtrAcct"))) {
                throw new WalletBackend.Failure(1, "Invalid QR code", "رمز الاستجابة السريعة غير صالح");
            }
            double amount = Fees.amount(code.amount);
            double fee = Fees.fee("P2MQr", amount);
            if (Math.abs(Fees.amount(request.body("Transaction", "TotalAmount")) - (amount + fee)) > 1e-9) {
                throw new WalletBackend.Failure(1, "Please enter a valid amount", "يرجى إدخال مبلغ صحيح");
            }
            Payments.debit(sender, request.body("CustProfile", "DdtrAccID"), amount + fee);
            History.of(backend).addTransaction(sender, new Date(), "Dr", amount, fee, "Payment to merchant",
                    merchant.name, "Success", "P2MQr");
            payBusiness(backend, merchant, amount, sender.name, "P2MQr");
            JsonObject body = new JsonObject();
            body.addProperty("Amount", amount);
            body.addProperty("Fees", fee);
            body.addProperty("TotalAmount", Fees.round(amount + fee));
            body.addProperty("JMPRefernceNumber", "JMP" + System.nanoTime());
            return body;
        });
    }

    /** The merchant the request's CustProfile.MerchantID names, or else whose username is its Alias. */
    private static WalletBackend.Merchant merchant(WalletBackend backend, WalletBackend.Request request)
            throws WalletBackend.Failure {
        WalletBackend.Merchant merchant = backend.merchantsByOpid.get(request.body("CustProfile", "MerchantID"));
        String alias = request.body("CustProfile", "Alias");
        if (merchant == null && alias != null && !alias.isEmpty()) {
            merchant = backend.merchantsByUsername.get(alias);
        }
        if (merchant == null) {
            throw new WalletBackend.Failure(1, "Merchant not found", "التاجر غير موجود");
        }
        return merchant;
    }

    /** Registers the transfers to a business entity. */
    static void registerBusiness(WalletBackend backend) {
        registerEntityPayments(backend, "P2B", "M2B", Transfers::business, "Transfer to business");
    }

    /** Finds the merchant entity a request pays. */
    private interface Payee {
        WalletBackend.Merchant of(WalletBackend backend, WalletBackend.Request request) throws WalletBackend.Failure;
    }

    /**
     * Registers a customer's (customerSrv) and a merchant's (merchantSrv) payment to the entity payee finds:
     * amount plus fee from the sender, the amount to the entity, both in the history.
     */
    private static void registerEntityPayments(WalletBackend backend, String customerSrv, String merchantSrv,
                                               Payee payee, String description) {
        backend.register(customerSrv, request -> {
            WalletBackend.Customer sender = request.customer();
            Payments.authorise(request, sender.pin, sender.biometricDevice);
            double amount = Fees.amount(request.body("Transaction", "Amount"));
            double fee = Fees.fee(customerSrv, amount);
            WalletBackend.Merchant entity = payee.of(backend, request);
            Payments.debit(sender, null, amount + fee);
            History.of(backend).addTransaction(sender, new Date(), "Dr", amount, fee, description,
                    entity.name, "Success", customerSrv);
            return payBusiness(backend, entity, amount, sender.name, customerSrv);
        });
        backend.register(merchantSrv, request -> {
            WalletBackend.Merchant sender = request.merchant();
            Payments.authorise(request, sender.pin, sender.biometricDevice);
            double amount = Fees.amount(request.body("Transaction", "Amount"));
            double fee = Fees.fee(merchantSrv, amount);
            WalletBackend.Merchant entity = payee.of(backend, request);
            if (entity == sender) {
                throw new WalletBackend.Failure(1, "You cannot transfer to yourself", "لا يمكنك التحويل لنفسك");
            }
            Payments.debit(sender, amount + fee);
            History.of(backend).addTransaction(sender, new Date(), "Dr", amount, fee, description,
                    entity.name, "Success", merchantSrv);
            return payBusiness(backend, entity, amount, sender.name, merchantSrv);
        });
    }

    /** The business entity whose id the request's CustProfile.BusinessentityID names. */
    private static WalletBackend.Merchant business(WalletBackend backend, WalletBackend.Request request)
            throws WalletBackend.Failure {
        WalletBackend.Merchant business = backend.merchantsByOpid.get(request.body("CustProfile", "BusinessentityID"));
        if (business == null) {
            throw new WalletBackend.Failure(1, "Business not found", "الجهة غير موجودة");
        }
        return business;
    }

    private static JsonObject payBusiness(WalletBackend backend, WalletBackend.Merchant business, double amount,
                                          String sender, String srvCode) {
        business.balance = Fees.round(business.balance + amount);
        History.of(backend).addTransaction(business, new Date(), "Cr", amount, 0, "Transfer from " + sender, sender,
                "Success", srvCode);
        return new JsonObject();
    }

    /** The customer whose mobile number the request's CustProfile.MobNoreceiver names. */
    private static WalletBackend.Customer receiver(WalletBackend backend, WalletBackend.Request request)
            throws WalletBackend.Failure {
        WalletBackend.Customer receiver = backend.customersByMobile.get(request.body("CustProfile", "MobNoreceiver"));
        if (receiver == null) {
            throw new WalletBackend.Failure(1, "The receiver has no wallet", "المستلم ليس لديه محفظة");
        }
        return receiver;
    }

    private static JsonObject pay(WalletBackend backend, WalletBackend.Customer receiver, double amount, String sender,
                                  String srvCode) {
        receiver.balance = Fees.round(receiver.balance + amount);
        History.of(backend).addTransaction(receiver, new Date(), "Cr", amount, 0, "Transfer from person", sender,
                "Success", srvCode);
        return new JsonObject();
    }
}
