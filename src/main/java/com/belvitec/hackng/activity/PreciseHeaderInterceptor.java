package com.belvitec.hackng.activity;

import java.io.IOException;

import com.belvitec.hackng.http.HttpInterceptor;
import com.belvitec.hackng.http.HttpRequest;
import com.belvitec.hackng.http.HttpResponse;
import com.belvitec.hackng.runtime.Checks;

/** Adds the "precise" header to every outgoing request. */
public final class PreciseHeaderInterceptor implements HttpInterceptor {
   PreciseHeaderInterceptor(BonusTask task) {
      this.task = task;
   }

   @Override
   public HttpResponse intercept(HttpInterceptor.RequestChain chain) throws IOException {
      Checks.checkParameterIsNotNull(chain, "chain");
      HttpRequest.RequestBuilder builder = chain.request().newBuilder();
      String name = "precise";
      // The value is the task's result id as decimal text. It is read per request, so a changed id
      // applies to the next call.
      String value = String.valueOf(this.task.getResultId());
      builder.addHeader(name, value);
      HttpRequest request = builder.build();
      HttpResponse response = chain.proceed(request);
      Checks.checkNotNull(response, "chain.proceed(request)");
      return response;
   }

   final BonusTask task;
}
