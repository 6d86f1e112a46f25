/*
 * An OkHttp interceptor that copies the task's result id into a request header, then passes the
 * rebuilt request on down the chain.
 */
package com.belvitec.hackng.activity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import com.belvitec.hackng.lang.Checks;

/** Adds the "precise" header to every outgoing request. */
public final class PreciseHeaderInterceptor implements Interceptor {
   PreciseHeaderInterceptor(BonusTask task) {
      this.task = task;
   }

   @Override
   public Response intercept(Interceptor.Chain chain) throws IOException {
      Checks.checkParameterIsNotNull(chain, "chain");
      Request.Builder builder = chain.request().newBuilder();
      String name = "precise";
      // Read on every request, so the header carries the result id as it is when the request is
      // sent.
      String value = String.valueOf(this.task.getResultId());
      // addHeader appends, so a "precise" header already on the request stays next to this one.
      builder.addHeader(name, value);
      Request request = builder.build();
      Response response = chain.proceed(request);
      Checks.checkNotNull(response, "chain.proceed(request)");
      return response;
   }

   final BonusTask task;
}
