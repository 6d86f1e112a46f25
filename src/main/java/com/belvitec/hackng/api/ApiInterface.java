package com.belvitec.hackng.api;

import com.belvitec.hackng.model.NotiResponce;
import com.belvitec.hackng.model.SettingResponse;
import com.belvitec.hackng.model.task_data1;
import com.belvitec.hackng.request.TaskRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The backend's Retrofit calls, relative to AdHelper.baseUrl(). */
public interface ApiInterface {
    @POST("tasks")
    Call<task_data1> getTasks(@Body TaskRequest request);

    @FormUrlEncoded
    @POST("notifications")
    Call<NotiResponce> getNotifications(@Field("userkey") String userKey);

    @GET("settings")
    Call<SettingResponse> getSettings();
}
