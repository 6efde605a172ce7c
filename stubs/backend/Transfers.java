// Part of the wallet backend stand-in (see WalletBackend): the transfers from a wallet, under the
// SrvID the FeesCalc quote gave: to a person, from a customer (P2P) or a merchant (M2P), and to a
// business, from a customer (P2B) or a merchant (M2B). Each checks the PIN (or the enrolled device),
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
    }

    /** Registers the transfers to a business entity. */
    static void registerBusiness(WalletBackend backend) {
        backend.register("P2B", request -> {
            WalletBackend.Customer sender = request.customer();
            Payments.authorise(request, sender.pin, sender.biometricDevice);
            double amount = Fees.amount(request.body("Transaction", "Amount"));
            double fee = Fees.fee("P2B", amount);
            WalletBackend.Merchant business = business(backend, request);
            Payments.debit(sender, null, amount + fee);
            History.of(backend).addTransaction(sender, new Date(), "Dr", amount, fee, "Transfer to business",
                    business.name, "Success", "P2B");
            return payBusiness(backend, business, amount, sender.name, "P2B");
        });
        backend.register("M2B", request -> {
            WalletBackend.Merchant sender = request.merchant();
            Payments.authorise(request, sender.pin, sender.biometricDevice);
            double amount = Fees.amount(request.body("Transaction", "Amount"));
            double fee = Fees.fee("M2B", amount);
            WalletBackend.Merchant business = business(backend, request);
            if (business == sender) {
                throw new WalletBackend.Failure(1, "You cannot transfer to yourself", "لا يمكنك التحويل لنفسك");
            }
            Payments.debit(sender, amount + fee);
            History.of(backend).addTransaction(sender, new Date(), "Dr", amount, fee, "Transfer to business",
                    business.name, "Success", "M2B");
            return payBusiness(backend, business, amount, sender.name, "M2B");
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
