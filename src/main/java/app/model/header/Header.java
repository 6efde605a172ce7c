/*
 * Holds the header fields of a JSON message, each mapped to its key through Gson's SerializedName.
 * The long constructor takes a value for every field plus a bit mask that swaps chosen arguments
 * for defaults, some fixed and some read from shared app and session state, and the no-argument
 * constructor sets every bit. equals, hashCode and toString cover all sixteen fields. srvID is
 * reachable through two getter and setter pairs.
 */
package app.model.header;

import com.a2a.madfooatcom.application.MyApp;
import com.a2a.madfooatcom.application.data.model.Result;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import unnamed.SessionHolder;

public final class Header {

    @SerializedName("Channel")
    public String channel;

    @SerializedName("SrvID")
    public String srvID;

    @SerializedName("BankCode")
    public String bankCode;

    @SerializedName("Password")
    public String password;

    @SerializedName("UserID")
    public String userID;

    @SerializedName("connectorID")
    public String connectorID;

    @SerializedName("Device")
    public String device;

    @SerializedName("DeviceID")
    public String deviceID;

    @SerializedName("GuidID")
    public String guidID;

    @SerializedName("MethodName")
    public String methodName;

    @SerializedName("RegionCode")
    public String regionCode;

    @SerializedName("ServiceID")
    public Integer serviceID;

    @SerializedName("SessionID")
    public String sessionID;

    @SerializedName("TimeStamp")
    public String timeStamp;

    @SerializedName("Token")
    public String token;

    @SerializedName("Result")
    public Result result;

    /** The operation's name, as some callers call SrvID. */
    public String getServiceName() {
        return srvID;
    }

    /**
     * Writing through this setter also changes what getServiceId returns, since both read srvID.
     */
    public void setServiceName(String serviceName) {
        this.srvID = serviceName;
    }

    // Each set bit of defaultMask replaces the matching argument (in declaration order) with its default value.
    public Header(String channel, String srvID, String bankCode, String password, String userID,
                  String connectorID, String device, String deviceID, String guidID, String methodName,
                  String regionCode, Integer serviceID, String sessionID, String timeStamp, String token,
                  Result result, int defaultMask) {
        // Both session defaults are read on every construction, even when their bits are clear,
        // and a null value becomes the empty string; the header keeps the value current at that
        // moment, so later changes to the shared state do not reach it.
        String defaultSessionID = MyApp.pendingText;
        if (defaultSessionID == null) {
            defaultSessionID = "";
        }
        String defaultToken = SessionHolder.session.token;
        if (defaultToken == null) {
            defaultToken = "";
        }
        // Bits follow argument order from 0x1 for channel to 0x8000 for result; for example a mask
        // of 0x1002 keeps every argument except srvID, which becomes "", and sessionID, which
        // takes the session default computed above.
        this.channel = (defaultMask & 0x1) != 0 ? "MO" : channel;
        this.srvID = (defaultMask & 0x2) != 0 ? "" : srvID;
        this.bankCode = (defaultMask & 0x4) != 0 ? "A2A" : bankCode;
        this.password = (defaultMask & 0x8) != 0 ? "PASSWORD_PLACEHOLDER" : password;
        this.userID = (defaultMask & 0x10) != 0 ? "mbank" : userID;
        this.connectorID = (defaultMask & 0x20) != 0 ? "" : connectorID;
        this.device = (defaultMask & 0x40) != 0 ? "ANDROID" : device;
        // Unlike the fixed strings, the deviceID default is read from MyApp at construction.
        this.deviceID = (defaultMask & 0x80) != 0 ? MyApp.androidId : deviceID;
        this.guidID = (defaultMask & 0x100) != 0 ? "00000000-0000-0000-0000-000000000000" : guidID;
        this.methodName = (defaultMask & 0x200) != 0 ? "" : methodName;
        this.regionCode = (defaultMask & 0x400) != 0 ? "01" : regionCode;
        // The default is the boxed 0, while a cleared bit may pass a null serviceID through.
        this.serviceID = (defaultMask & 0x800) != 0 ? Integer.valueOf(0) : serviceID;
        this.sessionID = (defaultMask & 0x1000) != 0 ? defaultSessionID : sessionID;
        this.timeStamp = (defaultMask & 0x2000) != 0 ? "0001-01-01T00:00:00" : timeStamp;
        this.token = (defaultMask & 0x4000) != 0 ? defaultToken : token;
        // Each default header gets its own new Result rather than a shared one.
        this.result = (defaultMask & 0x8000) != 0 ? new Result() : result;
    }

    public Header() {
        // 65535 is 0xFFFF, all sixteen bits set, so every field takes its default and the null
        // arguments are all discarded.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Header)) {
            return false;
        }
        Header other = (Header) obj;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal, so headers with
        // the same null fields match.
        return Intrinsics.areEqual(channel, other.channel) && Intrinsics.areEqual(srvID, other.srvID)
                && Intrinsics.areEqual(bankCode, other.bankCode) && Intrinsics.areEqual(password, other.password)
                && Intrinsics.areEqual(userID, other.userID) && Intrinsics.areEqual(connectorID, other.connectorID)
                && Intrinsics.areEqual(device, other.device) && Intrinsics.areEqual(deviceID, other.deviceID)
                && Intrinsics.areEqual(guidID, other.guidID) && Intrinsics.areEqual(methodName, other.methodName)
                && Intrinsics.areEqual(regionCode, other.regionCode) && Intrinsics.areEqual(serviceID, other.serviceID)
                && Intrinsics.areEqual(sessionID, other.sessionID) && Intrinsics.areEqual(timeStamp, other.timeStamp)
                && Intrinsics.areEqual(token, other.token) && Intrinsics.areEqual(result, other.result);
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a factor of 31 in the same order as equals checks them,
        // null counting as 0, so equal headers hash alike.
        int hash = channel != null ? channel.hashCode() : 0;
        hash = hash * 31 + (srvID != null ? srvID.hashCode() : 0);
        hash = hash * 31 + (bankCode != null ? bankCode.hashCode() : 0);
        hash = hash * 31 + (password != null ? password.hashCode() : 0);
        hash = hash * 31 + (userID != null ? userID.hashCode() : 0);
        hash = hash * 31 + (connectorID != null ? connectorID.hashCode() : 0);
        hash = hash * 31 + (device != null ? device.hashCode() : 0);
        hash = hash * 31 + (deviceID != null ? deviceID.hashCode() : 0);
        hash = hash * 31 + (guidID != null ? guidID.hashCode() : 0);
        hash = hash * 31 + (methodName != null ? methodName.hashCode() : 0);
        hash = hash * 31 + (regionCode != null ? regionCode.hashCode() : 0);
        hash = hash * 31 + (serviceID != null ? serviceID.hashCode() : 0);
        hash = hash * 31 + (sessionID != null ? sessionID.hashCode() : 0);
        hash = hash * 31 + (timeStamp != null ? timeStamp.hashCode() : 0);
        hash = hash * 31 + (token != null ? token.hashCode() : 0);
        return hash * 31 + (result != null ? result.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Every field is printed in declaration order, null fields as the text null.
        return new StringBuilder("Header(channel=").append(channel).append(", srvID=").append(srvID)
                .append(", bankCode=").append(bankCode).append(", password=").append(password)
                .append(", userID=").append(userID).append(", connectorID=").append(connectorID)
                .append(", device=").append(device).append(", deviceID=").append(deviceID)
                .append(", guidID=").append(guidID).append(", methodName=").append(methodName)
                .append(", regionCode=").append(regionCode).append(", serviceID=").append(serviceID)
                .append(", sessionID=").append(sessionID).append(", timeStamp=").append(timeStamp)
                .append(", token=").append(token).append(", result=").append(result).append(")").toString();
    }

    /** The operation's name, as the PIN screens call SrvID. */
    public String getServiceId() {
        return srvID;
    }

    /**
     * Shares srvID with setServiceName, so whichever setter runs last wins.
     */
    public void setServiceId(String serviceId) {
        this.srvID = serviceId;
    }
}
