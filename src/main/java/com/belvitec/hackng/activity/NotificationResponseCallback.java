/*
 * Retrofit callback for the notification request. It dismisses the progress HUD kept in a shared
 * ObjectRef. Then it either fills the activity's notification list and list view, or, for error
 * code "01" in the body, logs out and returns to login. It reads and writes NotificationAct state
 * through static accessors for the notification list, the list view and the helper object. The HUD
 * must be in the holder before any callback runs, because both callbacks cast and dismiss it
 * without a null check.
 */
package com.belvitec.hackng.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.belvitec.hackng.R;
import com.belvitec.hackng.adapter.NotificationAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.belvitec.hackng.helper.Analytics;
import com.belvitec.hackng.lang.Checks;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.belvitec.hackng.model.NotiResponce;
import kotlin.text.StringsKt;

import java.util.List;

public final class NotificationResponseCallback
  implements Callback<NotiResponce>
{
  final NotificationAct activity;
  final ObjectRef holder;
  
  NotificationResponseCallback(NotificationAct paramNotificationAct, ObjectRef paramObjectRef)
  {
    activity = paramNotificationAct;
    holder = paramObjectRef;
  }
  
  @Override
  public void onFailure(Call<NotiResponce> paramCall, Throwable paramThrowable)
  {
    Checks.checkParameterIsNotNull(paramCall, "call");
    Checks.checkParameterIsNotNull(paramThrowable, "t");
    ((KProgressHUD)holder.element).dismiss();
    // Cancelling the call after the HUD is dismissed ends the request for good; no retry is made.
    paramCall.cancel();
    // A toast appears only for a throwable whose toString equals this socket message, ignoring
    // case. Any other failure closes the HUD and cancels the call with no message.
    if (StringsKt.equals(paramThrowable.toString(), "java.net.SocketException: Network is unreachable", true)) {
      Toast.makeText(activity, "Network is Unrechable", Toast.LENGTH_LONG).show();
    }
  }
  
  @Override
  public void onResponse(Call<NotiResponce> paramCall, Response<NotiResponce> paramResponse)
  {
    Checks.checkParameterIsNotNull(paramCall, "call");
    Checks.checkParameterIsNotNull(paramResponse, "response");
    ((KProgressHUD)holder.element).dismiss();
    // A null body reaches Checks.throwNpe here, before the try block, so the catch below does not
    // absorb it.
    NotiResponce responseBody = paramResponse.body();
    if (responseBody == null)
    {
      Checks.throwNpe();
      throw null;
    }
    // ex picks the path. Null means fill the list, "01" in any case means log out, and any other
    // value does nothing beyond closing the HUD.
    String ex = responseBody.getEx();
    if (ex == null)
    {
      // Any failure while filling the list is ignored
      try
      {
        // A code other than 200 leaves the existing list and adapter untouched.
        if (paramResponse.code() != 200) {
          return;
        }
        // Clearing first stops a repeated response from stacking onto entries from earlier ones.
        NotificationAct.getNotifications(activity).clear();
        NotiResponce body = paramResponse.body();
        if (body == null)
        {
          Checks.throwNpe();
          throw null;
        }
        List<NotiResponce.Notificationlist> notificationlists = body.getNotificationlists();
        if (notificationlists == null)
        {
          Checks.throwNpe();
          throw null;
        }
        // The loop runs once per entry in the body's notification list. Each pass appends one
        // NotiResponce to the activity's shared list and sets a fresh NotificationAdapter over it.
        // With three entries, the list view is given an adapter three times and ends with one over
        // three items.
        int size = notificationlists.size();
        int i = 0;
        while (i < size)
        {
          NotiResponce item = new NotiResponce();
          NotiResponce itemBody = paramResponse.body();
          if (itemBody == null)
          {
            Checks.throwNpe();
            throw null;
          }
          List<NotiResponce.Notificationlist> itemLists = itemBody.getNotificationlists();
          if (itemLists == null)
          {
            Checks.throwNpe();
            throw null;
          }
          item.setNotificationlists(itemLists);
          NotificationAct.getNotifications(activity).add(item);
          if (activity != null)
          {
            NotificationAdapter adapter = new NotificationAdapter(activity, R.layout.item_notification, NotificationAct.getNotifications(activity));
            ListView listView = NotificationAct.getListView(activity);
            if (listView == null)
            {
              Checks.throwNpe();
              throw null;
            }
            listView.setAdapter(adapter);
          }
          i += 1;
        }
        return;
      }
      catch (Exception localException)
      {
        return;
      }
    }
    // Error code "01" sends the user back to the login screen
    if (StringsKt.equals(ex, "01", true))
    {
      Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
      // logout is called on the object returned by getAdHelper. If that object is null,
      // Checks.throwNpe is called before any navigation.
      Analytics sessionManager = NotificationAct.getAdHelper(activity);
      if (sessionManager == null)
      {
        Checks.throwNpe();
        throw null;
      }
      sessionManager.logout();
      Intent intent = new Intent(activity, LoginActivity.class);
      // The Intent flags clear the activity stack down to LoginActivity. Finishing this activity
      // means Back from the login screen does not return here.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.startActivity(intent);
      activity.finish();
    }
  }
}
