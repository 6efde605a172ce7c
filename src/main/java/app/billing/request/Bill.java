package app.billing.request;

import com.a2a.madfooatcom.efawateercom.model.Enum;
import e.g.c.w.b;
import app.proxy.c0;
import app.proxy.j0;
import t2.b.o0.l;
import app.proxy.y;
import v2.i.b.g;

public class Bill extends c0 implements j0  {


    @b("Code")
    public String code;
    @b("Enums")
    public y<Enum> enums;
    @b("ErrorCode")
    public Integer errorCode;
    @b("ErrorEDesc")
    public String errorDesc;
    @b("LogID")
    public Integer logId;
    @b("SMArImg")
    public String smArImg;
    @b("SMArMsg")
    public String smArMsg;
    @b("SMEnImg")
    public String smEnImg;
    @b("SMEnMsg")
    public String smEnMsg;
    @b("Type")
    public Integer type;
    public String nickname;
    public String referenceNumber;

    /**
     * Bits of defaults in field order: 0x1 code, 0x2 enums, 0x4 errorCode, 0x8 errorDesc, 0x10
     * logId, 0x20 smArImg, 0x40 smArMsg, 0x80 smEnImg, 0x100 smEnMsg, 0x200 type, 0x400 nickname,
     * 0x800 referenceNumber. For example, defaults 5 (0x1|0x4) sets code to "" and errorCode to 0
     * and keeps the other arguments.
     */
    public Bill(String code, y enums, Integer errorCode, String errorDesc, Integer logId, String smArImg,
            String smArMsg, String smEnImg, String smEnMsg, Integer type, String nickname, String referenceNumber,
            int defaults) {
        // every set bit in defaults replaces the matching argument with its default value
        String codeValue = (defaults & 1) != 0 ? "" : code;
        y enumsValue = (defaults & 2) != 0 ? new y() : enums;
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
        // enums can be null here only when bit 0x2 is clear and the caller passed null; that case
        // ends in an exception.
        if (enumsValue == null) {
            g.a("enums");
            throw null;
        }
        // For an l, Q is called both before and after the setters run, so all twelve assignments
        // sit between the two calls.
        boolean isProxy = this instanceof l;
        if (isProxy) {
            ((l) this).Q();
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
            ((l) this).Q();
        }
    }

    public Bill() {
        // 4095 is 0xFFF, all twelve bits, so every null argument is replaced by "", 0 or an empty
        // y.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095);
        // For an l this is a third Q call, after the two made in the delegated constructor.
        if (this instanceof l) {
            ((l) this).Q();
        }
    }

    @Override
    public String x() {
        return referenceNumber;
    }
    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }
    @Override
    public Integer g() {
        return type;
    }
    public void setType(Integer type) {
        this.type = type;
    }
    @Override
    public String a() {
        return code;
    }

    @Override
    public String N() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public y v() {
        return enums;
    }

    public void setEnums(y enums) {
        this.enums = enums;
    }

    @Override
    public Integer o() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String S() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    @Override
    public Integer J() {
        return logId;
    }

    public void setLogId(Integer logId) {
        this.logId = logId;
    }

    @Override
    public String O() {
        return smArImg;
    }

    public void setSMArImg(String smArImg) {
        this.smArImg = smArImg;
    }

    @Override
    public String s() {
        return smArMsg;
    }

    public void setSMArMsg(String smArMsg) {
        this.smArMsg = smArMsg;
    }

    @Override
    public String y() {
        return smEnImg;
    }

    public void setSMEnImg(String smEnImg) {
        this.smEnImg = smEnImg;
    }

    @Override
    public String P() {
        return smEnMsg;
    }

    public void setSMEnMsg(String smEnMsg) {
        this.smEnMsg = smEnMsg;
    }
}
