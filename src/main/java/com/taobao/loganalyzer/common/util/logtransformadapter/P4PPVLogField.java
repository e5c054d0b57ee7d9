package com.taobao.loganalyzer.common.util.logtransformadapter;

import com.taobao.loganalyzer.input.p4ppv.common.LogField;
import com.taobao.loganalyzer.input.p4ppv.common.LogRecord;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class P4PPVLogField {

    private String version = null;
    private LogRecord lr = null;
    Hashtable<String, String> ht = new Hashtable<String, String>();
    private boolean parserURLFlag = false;

    P4PPVLogField(LogRecord lr) {
        if (lr.getField("Version") != null)
            version = (String) (lr.getField("Version").getContent());
        this.lr = lr;
        parseADs(lr);
    }

    private void parseADs(LogRecord lr) {
        LogField ad = lr.getField("AdList");
        if (ad == null)
            return;
        Map<String, String[]> mt = parseQueryAfterRewrite(lr);
        List<LogRecord> adList = (List<LogRecord>) ad.getContent();
        if (adList == null || adList.size() == 0)
            return;
        for (int i = 0; i < adList.size(); i++)
            parseSubMatchMode(adList.get(i), mt);
    }

    private Map<String, String[]> parseQueryAfterRewrite(LogRecord lr) {
        Map<String, String[]> map = new HashMap<String, String[]>();
        if (lr.getField("QueryAfterRewrite") == null)
            return map;
        String rewrite = (String) lr.getField("QueryAfterRewrite").getContent();
        if (rewrite == null)
            return map;
        String[] rs = rewrite.split("\u0003");
        if (rs.length < 2)
            return map;
        for (int i = 1; i < rs.length; i++) {
            String[] qs = rs[i].split("\u0004");
            if (qs.length >= 5)
                map.put(qs[0], qs);
        }
        return map;
    }

    private void parseSubMatchMode(LogRecord lr, Map<String, String[]> mt) {
        int rewriteIndex = 1;
        if (lr.getField("SubMatchMode") == null)
            return;
        String smm = (String) (lr.getField("SubMatchMode").getContent());
        if (smm == null)
            return;
        String[] mtfr = mt.get(smm);
        if (mtfr == null)
            return;
        if ("1.1".equals(version) || "1.2".equals(version)) {
            if (mtfr.length < 5)
                return;
        } else {
            if (mtfr.length < 6)
                return;
            lr.addField("RewriteMatchLevel", new LogField(1, mtfr[rewriteIndex++]));
        }
        // MatchMode and RewriteMatchType share the same entry
        lr.addField("MatchMode", new LogField(1, mtfr[rewriteIndex]));
        lr.addField("RewriteMatchType", new LogField(1, mtfr[rewriteIndex++]));
        lr.addField("RewriteQueryType", new LogField(1, mtfr[rewriteIndex++]));
        lr.addField("RewriteKeyType", new LogField(1, mtfr[rewriteIndex++]));
        lr.addField("RewriteSearchContent", new LogField(1, mtfr[rewriteIndex++]));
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

    public String getTimestamp() {
        return getFieldContent("Timestamp");
    }

    public String getRequestTime() {
        return getRequestTime("yyyy-MM-dd HH:mm:ss");
    }

    public String getRequestTime(String format) {
        Date date = null;
        String timestamp = getTimestamp();
        try {
            date = new Date(Long.parseLong(timestamp) * 1000);
        } catch (Exception ex) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public String getRequestTimeOriginal() {
        return getFieldContent("Timestamp");
    }

    public String getPid() {
        return getFieldContent("Pid");
    }

    public String getPvIP() {
        return getFieldContent("UserIP");
    }

    public String getBcookie() {
        return getFieldContent("Cookie");
    }

    public String getSessionID() {
        return getFieldContent("SessionID");
    }

    public String getAbTag() {
        return getFieldContent("AbTag");
    }

    public List<ADField> getAds() {
        return getADFieldContent("AdList");
    }

    private List<ADField> getADFieldContent(String name) {
        List<LogRecord> list = getFieldContentList(name);
        List<ADField> ad = new ArrayList<ADField>();
        if (list != null)
            for (LogRecord lr : list) {
                ad.add(new ADField(lr));
            }
        return ad;
    }

    public static class ADField {
        private LogRecord lr = null;

        private ADField(LogRecord lr) {
            this.lr = lr;
        }

        private String getFieldContent(String name) {
            if (lr != null) {
                LogField lf = lr.getField(name);
                return lf == null ? "" : (String) lf.getContent();
            }
            return "";
        }

        public String getServiceID() {
            return getFieldContent("ServiceID");
        }

        public String getCustID() {
            return getFieldContent("CustomerID");
        }

        public String getBidword() {
            return getFieldContent("Bidword");
        }

        public String getProdType() {
            return getFieldContent("ProductType");
        }

        public String getAbsPos() {
            return getFieldContent("AbsolutePosition");
        }

        public String getMatchType() {
            return getFieldContent("MatchMode");
        }
    }

    public String getCatids() {
        return getValueFromHT("catid");
    }

    public String getKeyword() {
        String keyword = getValueFromHT("keyword");
        try {
            return URLDecoder.decode(keyword, "UTF-8");
        } catch (Exception e) {
            return keyword;
        }

    }

    private String getValueFromHT(String key) {
        if (!parserURLFlag)
            parseURL(getFieldContent("QueryOriginURL"));
        return (ht.containsKey(key)) ? ht.get(key) : "";
    }

    private void parseURL(String url) {
        if (url != null) {
            int begin = url.indexOf("?") + 1;
            int end = 0;
            while (begin < url.length()) {
                end = url.indexOf('&', begin);
                if (end == -1)
                    end = url.length();
                String[] fs = url.substring(begin, end).split("=", 2);
                if (fs != null && fs.length == 2)
                    ht.put(fs[0].toLowerCase(), fs[1]);
                begin = end + 1;
            }
        }
        parserURLFlag = true;
    }
}
