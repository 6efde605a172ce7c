/*
 * Stores one bill record that Gson fills from JSON and Realm persists: ten fields come from the
 * JSON keys named in @SerializedName, while nickname and referenceNumber are set locally. The full
 * constructor takes each value either from its argument or from a default, chosen by the defaults
 * bitmask. It then null-checks enums and writes every field through its setter. The no-arg
 * constructor delegates with all bits set, so a bare Bill starts with empty strings, zeros and an
 * empty enums list. The realmGet$ accessors return the fields, and the categoryId pair reads and
 * writes code.
 */
package app.billing.request;

import com.a2a.madfooatcom.efawateercom.model.Enum;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmObject;
import io.realm.app_billing_request_BillRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmList;
import kotlin.jvm.internal.Intrinsics;

public class Bill extends RealmObject implements app_billing_request_BillRealmProxyInterface  {


    /**
     * Gson reads and writes each annotated field under the key given, so code travels as "Code",
     * not under its Java name.
     */
    @SerializedName("Code")
    public String code;
    @SerializedName("Enums")
    public RealmList<Enum> enums;
    @SerializedName("ErrorCode")
    public Integer errorCode;
    @SerializedName("ErrorEDesc")
    public String errorDesc;
    @SerializedName("LogID")
    public Integer logId;
    @SerializedName("SMArImg")
    public String smArImg;
    @SerializedName("SMArMsg")
    public String smArMsg;
    @SerializedName("SMEnImg")
    public String smEnImg;
    @SerializedName("SMEnMsg")
    public String smEnMsg;
    @SerializedName("Type")
    public Integer type;
    public String nickname;
    public String referenceNumber;

    /**
     * Each bit of defaults, from 1 up to 0x800, stands for one parameter in declaration order, and
     * a set bit swaps that argument for "", 0 or a new RealmList. Example: defaults 0x401 (1025)
     * sets bits 1 and 0x400, so code and nickname become "" and the other ten arguments are kept
     * as passed, nulls included.
     */
    public Bill(String code, RealmList enums, Integer errorCode, String errorDesc, Integer logId, String smArImg,
            String smArMsg, String smEnImg, String smEnMsg, Integer type, String nickname, String referenceNumber,
            int defaults) {
        // every set bit in defaults replaces the matching argument with its default value
        String codeValue = (defaults & 1) != 0 ? "" : code;
        RealmList enumsValue = (defaults & 2) != 0 ? new RealmList() : enums;
        Integer errorCodeValue = (defaults & 4) != 0 ? Integer.valueOf(0) : errorCode;
        String errorDescValue = (defaults & 8) != 0 ? "" : errorDesc;
        Integer logIdValue = (defaults & 0x10) != 0 ? Integer.valueOf(0) : logId;
        String smArImgValue = (defaults & 0x20) != 0 ? "" : smArImg;
        String smArMsgValue = (defaults & 0x40) != 0 ? "" : smArMsg;
        String smEnImgValue = (defaults & 0x80) != 0 ? "" : smEnImg;
        String smEnMsgValue = (defaults & 0x100) != 0 ? "" : smEnMsg;
        Integer typeValue = (defaults & 0x200) != 0 ? Integer.valueOf(0) : type;
        String nicknameValue = (defaults & 0x400) != 0 ? "" : nickname;
        String referenceNumberValue = (defaults & 0x800) != 0 ? "" : referenceNumber;
        // Only enums is null-checked: with bit 2 clear and a null enums this throws before any
        // setter runs, so no field is written; every other argument may stay null.
        if (enumsValue == null) {
            Intrinsics.checkNotNullParameter(null, "enums");
            throw null;
        }
        // For a RealmObjectProxy, realm$injectObjectContext is called both before and after the
        // setters run, so all twelve assignments sit between the two calls.
        boolean isProxy = this instanceof RealmObjectProxy;
        if (isProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setCode(codeValue);
        setEnums(enumsValue);
        setErrorCode(errorCodeValue);
        setErrorDesc(errorDescValue);
        setLogId(logIdValue);
        setSMArImg(smArImgValue);
        setSMArMsg(smArMsgValue);
        setSMEnImg(smEnImgValue);
        setSMEnMsg(smEnMsgValue);
        setType(typeValue);
        setNickname(nicknameValue);
        setReferenceNumber(referenceNumberValue);
        if (isProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Bill() {
        // 4095 is 0xFFF, all twelve bits, so every null argument is replaced by "", 0 or an empty
        // RealmList.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095);
        // For a RealmObjectProxy this is a third realm$injectObjectContext call, after the two made in the delegated constructor.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each realmGet$ accessor in this class returns its field as last written by the matching
     * setter.
     */
    @Override
    public String realmGet$referenceNumber() {
        return referenceNumber;
    }
    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }
    @Override
    public Integer realmGet$type() {
        return type;
    }
    public void setType(Integer type) {
        this.type = type;
    }
    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$nickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * setCode and setCategoryId write the same field: after setCode("A") then setCategoryId("B"),
     * realmGet$code() and getCategoryId() both return "B".
     */
    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public RealmList realmGet$enums() {
        return enums;
    }

    public void setEnums(RealmList enums) {
        this.enums = enums;
    }

    @Override
    public Integer realmGet$errorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String realmGet$errorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    @Override
    public Integer realmGet$logId() {
        return logId;
    }

    public void setLogId(Integer logId) {
        this.logId = logId;
    }

    @Override
    public String realmGet$smArImg() {
        return smArImg;
    }

    public void setSMArImg(String smArImg) {
        this.smArImg = smArImg;
    }

    @Override
    public String realmGet$smArMsg() {
        return smArMsg;
    }

    public void setSMArMsg(String smArMsg) {
        this.smArMsg = smArMsg;
    }

    @Override
    public String realmGet$smEnImg() {
        return smEnImg;
    }

    public void setSMEnImg(String smEnImg) {
        this.smEnImg = smEnImg;
    }

    @Override
    public String realmGet$smEnMsg() {
        return smEnMsg;
    }

    public void setSMEnMsg(String smEnMsg) {
        this.smEnMsg = smEnMsg;
    }

    /** The category the billers were loaded for, kept in the bill's code. */
    public String getCategoryId() {
        return code;
    }

    public void setCategoryId(String categoryId) {
        this.code = categoryId;
    }
}
