/*
 * Builds the login request for Volley. getHeaders sends the activity's precise value as a header.
 * getParams rebuilds the activity's paired key and value lists with four entries, then zips them
 * into a map by index. The entries are sign-in id, password, device id and alter value, and their
 * key names come from the activity. The lists live on the activity and are replaced on each call.
 * They stay aligned only because each key is added just before its value.
 */
package com.belvitec.hackng.activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.belvitec.hackng.helper.AdHelper;
import com.belvitec.hackng.helper.AppPrefs;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class LoginRequest extends StringRequest {
   LoginRequest(LoginActivity activity, String loginId, String loginPassword, ObjectRef hudHolder, int method,
         String url, Response.Listener listener, Response.ErrorListener errorListener) {
      super(method, url, listener, errorListener);
      this.activity = activity;
      this.loginId = loginId;
      this.loginPassword = loginPassword;
      this.hudHolder = hudHolder;
   }

   @Override
   public Map<String, String> getHeaders() {
      HashMap<String, String> headers = new HashMap<>();
      // The header carries the int as a decimal string, for example 42 becomes "42".
      int precise = this.activity.getPrecise();
      headers.put("precise", String.valueOf(precise));
      return headers;
   }

   @Override
   protected Map<String, String> getParams() {
      // Fresh lists on every call stop pairs from piling up if getParams runs more than once for
      // the same request.
      LoginActivity.setParamKeys(this.activity, new ArrayList());
      LoginActivity.setParamValues(this.activity, new ArrayList());
      ArrayList list = LoginActivity.getParamKeys(this.activity);
      if (list == null) {
         throw null;
      } else {
         // Keys and values go in at the same index. The sign-in id key sits at 0, password at 1,
         // device id at 2 and alter at 3.
         list.add(this.activity.SigninId());
         list = LoginActivity.getParamValues(this.activity);
         if (list == null) {
             throw null;
         } else {
            // Uses the id captured when the request was built, not the current field text.
            list.add(this.loginId);
            list = LoginActivity.getParamKeys(this.activity);
            if (list == null) {
                throw null;
            } else {
               list.add(this.activity.SigninPw());
               list = LoginActivity.getParamValues(this.activity);
               if (list == null) {
                   throw null;
               } else {
                  list.add(this.loginPassword);
                  list = LoginActivity.getParamKeys(this.activity);
                  if (list == null) {
                      throw null;
                  } else {
                     list.add(this.activity.UsrImei());
                     list = LoginActivity.getParamValues(this.activity);
                     if (list == null) {
                         throw null;
                     } else {
                        list.add(AdHelper.instance.getDeviceId());
                        list = LoginActivity.getParamKeys(this.activity);
                        if (list == null) {
                            throw null;
                        } else {
                           list.add(this.activity.Alter());
                           list = LoginActivity.getParamValues(this.activity);
                           if (list == null) {
                               throw null;
                           } else {
                              // Null preferences throw before the fourth value is added, so no map
                              // is returned.
                              AppPrefs prefs = LoginActivity.getAppPrefs(this.activity);
                              if (prefs == null) {
                                  throw null;
                              } else {
                                 list.add(prefs.getAlterValue());
                                 HashMap params = new HashMap();
                                 Map result = params;
                                 int index = 0;
                                 list = LoginActivity.getParamKeys(this.activity);
                                 if (list == null) {
                                     throw null;
                                 } else {
                                    // The loop count is taken from the keys list. The values list
                                    // has the same four entries because each pair was added
                                    // together above.
                                    int size = list.size();

                                    while (index < size) {
                                       // An exception while reading one pair is swallowed and that
                                       // pair is left out of the map. If two key names are equal,
                                       // the later value wins because HashMap.put overwrites.
                                       try {
                                          list = LoginActivity.getParamKeys(this.activity);
                                          if (list != null) {
                                             Object key = list.get(index);
                                             list = LoginActivity.getParamValues(this.activity);
                                             if (list == null) {
                                                 throw null;
                                             }

                                             Object value = list.get(index);
                                             params.put(key, value);
                                          } else {
                                              throw null;
                                          }
                                       } catch (Exception e) {
                                          // entries that cannot be read are skipped
                                       }
                                       ++index;
                                    }

                                    // result and params are the same map.
                                    return result;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   final LoginActivity activity;
   final ObjectRef hudHolder;
   /**
    * Login id and password fixed at construction and used as the first two values.
    */
   final String loginId;
   final String loginPassword;
}
