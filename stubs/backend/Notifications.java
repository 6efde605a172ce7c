// Part of the wallet backend stand-in (see WalletBackend): the in-app notifications of a customer or
// merchant. Each one keeps its own list (seeded with addNotification); GetNotification lists the
// signed-in user's messages, UpdateNotification / MerchantUpdateNotification mark one of them read,
// and the dashboard's unread count is taken from the same list.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class Notifications {

    /** One message as the app's Notification model reads it. */
    public static final class Message {
        public final int id;
        public final String senderId;
        public final String title;
        public final String text;
        public final String date;
        public boolean read;

        Message(int id, String senderId, String title, String text, String date) {
            this.id = id;
            this.senderId = senderId;
            this.title = title;
            this.text = text;
            this.date = date;
        }
    }

    private static final AtomicInteger nextId = new AtomicInteger(1);

    private Notifications() {
    }

    public static Message addNotification(WalletBackend.Customer customer, String senderId, String title, String text) {
        return add(customer.notifications, senderId, title, text);
    }

    public static Message addNotification(WalletBackend.Merchant merchant, String senderId, String title, String text) {
        return add(merchant.notifications, senderId, title, text);
    }

    private static Message add(List<Message> list, String senderId, String title, String text) {
        Message message = new Message(nextId.getAndIncrement(), senderId, title, text,
                LocalDateTime.now().withNano(0).toString());
        synchronized (list) {
            list.add(0, message);
        }
        return message;
    }

    /** How many of the messages are still unread (the dashboard's NumOfUnReadMsg). */
    static int unread(List<Message> list) {
        synchronized (list) {
            return (int) list.stream().filter(m -> !m.read).count();
        }
    }

    static void register(WalletBackend backend) {
        backend.register("GetNotification", request -> {
            String opid = request.body("Notification", "OPID");
            List<Message> list = opid != null
                    ? merchant(backend, request, opid).notifications
                    : customer(backend, request, request.body("Notification", "CustID")).notifications;
            JsonArray items = new JsonArray();
            synchronized (list) {
                for (Message message : list) {
                    JsonObject item = new JsonObject();
                    item.addProperty("Id", message.id);
                    item.addProperty("SenderId", message.senderId);
                    item.addProperty("Title", message.title);
                    item.addProperty("Text", message.text);
                    item.addProperty("MsgDate", message.date);
                    item.addProperty("ReadFlag", message.read);
                    items.add(item);
                }
            }
            JsonObject body = new JsonObject();
            body.add("Notifications", items);
            return body;
        });

        backend.register("UpdateNotification", request ->
                markRead(customer(backend, request, backend.sessions.get(request.header("SessionID"))).notifications, request));

        backend.register("MerchantUpdateNotification", request ->
                markRead(merchant(backend, request, request.body("Notification", "OPID")).notifications, request));
    }

    private static JsonObject markRead(List<Message> list, WalletBackend.Request request) throws WalletBackend.Failure {
        String id = request.body("Notification", "MsgId");
        synchronized (list) {
            for (Message message : list) {
                if (String.valueOf(message.id).equals(id)) {
                    if ("true".equalsIgnoreCase(request.body("Notification", "isRead"))) {
                        message.read = true;
                    }
                    return new JsonObject();
                }
            }
        }
        throw new WalletBackend.Failure(1, "Notification not found", "الإشعار غير موجود");
    }

    /** The customer the request names, who must be the one signed in with its session. */
    private static WalletBackend.Customer customer(WalletBackend backend, WalletBackend.Request request, String subId)
            throws WalletBackend.Failure {
        WalletBackend.Customer customer = subId == null ? null : backend.customersBySubId.get(subId);
        if (customer == null) {
            throw new WalletBackend.Failure(1, "Customer not found", "العميل غير موجود");
        }
        signedIn(backend, request, customer.subId);
        return customer;
    }

    private static WalletBackend.Merchant merchant(WalletBackend backend, WalletBackend.Request request, String opid)
            throws WalletBackend.Failure {
        WalletBackend.Merchant merchant = backend.merchantsByOpid.get(opid);
        if (merchant == null) {
            throw new WalletBackend.Failure(1, "Merchant not found", "التاجر غير موجود");
        }
        signedIn(backend, request, merchant.opid);
        return merchant;
    }

    private static void signedIn(WalletBackend backend, WalletBackend.Request request, String owner)
            throws WalletBackend.Failure {
        if (!owner.equals(backend.sessions.get(request.header("SessionID")))) {
            throw new WalletBackend.Failure(16, "Your session has expired, please sign in again.",
                    "انتهت الجلسة، يرجى تسجيل الدخول مجددا");
        }
    }
}
