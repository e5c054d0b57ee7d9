package com.taobao.loganalyzer.common.util.logtransformadapter;

import com.alimama.loganalyzer.utility.StringUtility;
import com.taobao.loganalyzer.input.click.common.LogField;
import com.taobao.loganalyzer.input.click.common.LogRecord;

import java.util.List;

public class P4PClickLogField {
    private LogRecord lr = null;

    P4PClickLogField(LogRecord lr) {
        this.lr = lr;
    }

    private String getFieldContent(String name) {
        if (lr != null) {
            LogField lf = lr.getField(name);
            return lf == null ? "" : (String) lf.getContent();
        }
        return "";
    }

    private List getFieldContentList(String name) {
        if (lr != null) {
            LogField lf = lr.getField(name);
            return lf == null ? null : (List) lf.getContent();
        }
        return null;
    }

    public String getSessionId() {
        return getFieldContent("SessionID");
    }

    public String getPvTime() {
        return getFieldContent("PvTime");
    }

    public String getClickTime() {
        return getFieldContent("ClickTime");
    }

    public String getIp() {
        return getFieldContent("ClickIP");
    }

    public String getCookie() {
        String cookie = getFieldContent("ClickCookie");
        if (cookie.equals(""))
            return "";
        if (cookie.indexOf("") != -1) {
            try {
                return StringUtility.acookieDecode(cookie);
            } catch (Exception ex) {
                return "";
            }

        } else
            return "";
    }

    public String getPid() {
        return getFieldContent("Pid");
    }

    public String getServiceId() {
        return getFieldContent("ServiceID");
    }

    public String getCid() {
        return getFieldContent("CustomerID");
    }

    public String getClickPrice() {
        String price = getFieldContent("ClickPrice");
        return StringUtility.isFloat(price) ? price : "0";
    }

    public String getProdType() {
        return getFieldContent("ProductType");
    }

    public String getABtag() {
        return getFieldContent("Abtag");
    }

    public String getKeyword() {
        return getFieldContent("Keyword");
    }

    public String getHPrice() {
        String hprice = getFieldContent("HighestPrice");
        return StringUtility.isFloat(hprice) ? hprice : "0";
    }

    public String getCurl() {
        return getFieldContent("CustomURL");
    }

    public String getSearchKey() {
        return getFieldContent("SearchKeyword");
    }

    public String getRelPos() {
        return getFieldContent("RelativePosition");
    }

    public String getMatchType() {
        String queryRewrite = getFieldContent("QueryAfterRewrite");
        int i = queryRewrite.indexOf("\u0003");
        if (i != -1) {
            return queryRewrite.substring(0, i);
        }
        return "";
    }

    public String getIpproxy() {
        return getFieldContent("HttpVia");
    }

    public String getIpforward() {
        return getFieldContent("HttpXForwardedFor");
    }

    public String getUA() {
        return getFieldContent("UserAgent");
    }
    
     public String getIsFilter(){
        return getFieldContent("IsFilter");
       
    }
}
