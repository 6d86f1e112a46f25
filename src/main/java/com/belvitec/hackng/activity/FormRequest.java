package com.belvitec.hackng.activity;

import com.belvitec.hackng.helper.AdHelper;
import com.belvitec.hackng.helper.Analytics;
import com.belvitec.hackng.helper.AppPrefs;
import com.belvitec.hackng.lang.Checks;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class FormRequest extends StringRequest {
    final NewshackAct activity;
    final String url;
    final ObjectRef hudRef;

    @Override
    public Map<String, String> getHeaders() {
        HashMap hashMap = new HashMap();
        CharSequence valueOf = this.activity.getPrecise() == null ? "" : String.valueOf(this.activity.getPrecise());
        if (valueOf == null) {
            Checks.throwNpe();
            throw null;
        } else if (!(valueOf.length() == 0)) {
            Long precise = this.activity.getPrecise();
            if (precise != null) {
                hashMap.put("precise", String.valueOf(precise.longValue()));
            } else {
                Checks.throwNpe();
                throw null;
            }
        } else {
            NewshackAct newshackAct = this.activity;
            AdHelper adHelper = AdHelper.instance;
            newshackAct.setPrecise(Long.valueOf(adHelper.computePrecise(adHelper.getParam3Value(),
                    Long.parseLong(this.activity.getPreciseBase()), Integer.parseInt(this.activity.hash()))));
        }
        return hashMap;
    }

    FormRequest(NewshackAct act, String url, ObjectRef hudRef, int method, String requestUrl,
            Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, requestUrl, listener, errorListener);
        this.activity = act;
        this.url = url;
        this.hudRef = hudRef;
    }

    @Override
    protected Map<String, String> getParams() {
        NewshackAct.setParamKeys(this.activity, new ArrayList());
        NewshackAct.setParamValues(this.activity, new ArrayList());
        ArrayList list = NewshackAct.getParamKeys(this.activity);
        if (list != null) {
            list.add(this.activity.Param1());
            list = NewshackAct.getParamValues(this.activity);
            if (list != null) {
                Analytics analytics = NewshackAct.getAnalytics(this.activity);
                if (analytics != null) {
                    list.add(analytics.getParam1Value());
                    list = NewshackAct.getParamKeys(this.activity);
                    if (list != null) {
                        list.add(this.activity.Param3());
                        list = NewshackAct.getParamValues(this.activity);
                        if (list != null) {
                            list.add(AdHelper.instance.getParam3Value());
                            list = NewshackAct.getParamKeys(this.activity);
                            if (list != null) {
                                list.add(this.activity.Param4());
                                list = NewshackAct.getParamValues(this.activity);
                                if (list != null) {
                                    AppPrefs prefs = NewshackAct.getAppPrefs(this.activity);
                                    if (prefs != null) {
                                        list.add(prefs.getParam4Value());
                                        list = NewshackAct.getParamKeys(this.activity);
                                        if (list != null) {
                                            list.add(this.activity.Param5());
                                            list = NewshackAct.getParamValues(this.activity);
                                            if (list != null) {
                                                list.add(AdHelper.instance.getTargetPackage());
                                                list = NewshackAct.getParamKeys(this.activity);
                                                if (list != null) {
                                                    list.add("levelno");
                                                    list = NewshackAct.getParamValues(this.activity);
                                                    if (list != null) {
                                                        String levelNo = AdHelper.instance.getLevelNo();
                                                        if (levelNo != null) {
                                                            list.add(levelNo);
                                                            HashMap map = new HashMap();
                                                            int i = 0;
                                                            Collection collection = NewshackAct.getParamKeys(this.activity);
                                                            if (collection == null) {
                                                                Checks.throwNpe();
                                                                throw null;
                                                            }
                                                            int size = collection.size();
                                                            for (; i < size; i++) {
                                                                try {
                                                                    ArrayList keys = NewshackAct.getParamKeys(this.activity);
                                                                    if (keys == null) {
                                                                        Checks.throwNpe();
                                                                        throw null;
                                                                    }
                                                                    Object key = keys.get(i);
                                                                    ArrayList values = NewshackAct.getParamValues(this.activity);
                                                                    if (values == null) {
                                                                        Checks.throwNpe();
                                                                        throw null;
                                                                    }
                                                                    map.put(key, values.get(i));
                                                                } catch (Exception e) {
                                                                    // an entry that cannot be read is skipped
                                                                }
                                                            }
                                                            return map;
                                                        } else {
                                                            Checks.throwNpe();
                                                            throw null;
                                                        }
                                                    }
                                                    Checks.throwNpe();
                                                    throw null;
                                                }
                                                Checks.throwNpe();
                                                throw null;
                                            }
                                            Checks.throwNpe();
                                            throw null;
                                        }
                                        Checks.throwNpe();
                                        throw null;
                                    }
                                    Checks.throwNpe();
                                    throw null;
                                }
                                Checks.throwNpe();
                                throw null;
                            }
                            Checks.throwNpe();
                            throw null;
                        }
                        Checks.throwNpe();
                        throw null;
                    }
                    Checks.throwNpe();
                    throw null;
                }
                Checks.throwNpe();
                throw null;
            }
            Checks.throwNpe();
            throw null;
        }
        Checks.throwNpe();
        throw null;
    }
}
