// Part of the wallet backend stand-in (see WalletBackend): what the payment operations of transfers,
// cash out, cash in, donations and mobile-operator services share: the PIN (or enrolled device) check
// and the debit of a customer's chosen account (an AccountList number; the wallet otherwise) or of a
// merchant's balance, refused above that balance.
package backend;

final class Payments {

    private Payments() {
    }

    /** Accepts the request's PIN, or its fingerprint or pattern confirmation from the enrolled device. */
    static void authorise(WalletBackend.Request request, String pin, String device) throws WalletBackend.Failure {
        boolean biometric = "true".equalsIgnoreCase(request.body("Authenticate", "LWTD"))
                || "true".equalsIgnoreCase(request.body("Authenticate", "LWPT"));
        if (biometric && device != null && device.equals(request.header("DeviceID"))) {
            return;
        }
        if (pin == null || !pin.equals(request.body("Authenticate", "PIN"))) {
            throw new WalletBackend.Failure(10, "Invalid PIN", "الرقم السري غير صحيح");
        }
    }

    /** Takes the total from the account with the given number, or from the wallet. */
    static void debit(WalletBackend.Customer customer, String accountNumber, double total) throws WalletBackend.Failure {
        for (WalletBackend.Account account : customer.accounts) {
            if (account.number.equals(accountNumber)) {
                if (total > account.balance + 1e-9) {
                    throw insufficient();
                }
                account.balance = Fees.round(account.balance - total);
                return;
            }
        }
        if (total > customer.balance + 1e-9) {
            throw insufficient();
        }
        customer.balance = Fees.round(customer.balance - total);
    }

    /** Takes the total from the merchant's balance. */
    static void debit(WalletBackend.Merchant merchant, double total) throws WalletBackend.Failure {
        if (total > merchant.balance + 1e-9) {
            throw insufficient();
        }
        merchant.balance = Fees.round(merchant.balance - total);
    }

    static WalletBackend.Failure insufficient() {
        return new WalletBackend.Failure(51, "Insufficient balance", "الرصيد غير كاف");
    }
}
