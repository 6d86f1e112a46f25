/*
 * Processes the reply to the task-list request. On HTTP 200 with a non-empty list, it stores the
 * list on BonusTask and records the app size in AdHelper. It then builds a new TaskAdapter over
 * that stored list, attaches it to the grid and sets a slide-in layout animation. Every step reads
 * response.body() again. The dialog is closed at the end of onResponse whether or not the list was
 * used. A 200 reply with a null body throws NullPointerException before reaching that point.
 */
package com.belvitec.hackng.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.belvitec.hackng.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.belvitec.hackng.helper.AdHelper;
import com.belvitec.hackng.model.task_data1;
import com.belvitec.hackng.lang.Checks;

import java.util.ArrayList;

/**
 * Fills BonusTask's grid from the task-list response. A failed call only closes the progress
 * dialog.
 */
public final class TaskListCallback implements Callback<task_data1> {
   TaskListCallback(BonusTask task, ProgressDialog progressDialog) {
      this.task = task;
      this.progressDialog = progressDialog;
   }

   @Override
   public void onResponse(Call<task_data1> call, Response<task_data1> response) {
      Checks.checkParameterIsNotNull(call, "call");
      Checks.checkParameterIsNotNull(response, "response");
      // A non-200 code skips straight to closing the dialog.
      if (response.code() == 200) {
         task_data1 body = (task_data1) response.body();
         if (body == null) {
            throw null;
         }

         Checks.checkNotNull(body, "response.body()!!");
         if (body.getTaskList() != null) {
            body = (task_data1) response.body();
            if (body == null) {
               throw null;
            }

            Checks.checkNotNull(body, "response.body()!!");
            int size = body.getTaskList().size();
            // A null or empty list leaves the grid and its current adapter as they were.
            if (size > 0) {
               body = (task_data1) response.body();
               if (body == null) {
                  throw null;
               }

               ArrayList<task_data1.TaskList> tasks = body.getTaskList();
               Checks.checkNotNull(tasks, "response.body()!!.taskList");
               this.task.setTasks(tasks);
               // The log text is the empty string plus the list size, so 5 tasks log as "5".
               StringBuilder logText = (new StringBuilder()).append("");
               body = (task_data1) response.body();
               if (body == null) {
                  throw null;
               }

               Checks.checkNotNull(body, "response.body()!!");
               logText = logText.append(body.getTaskList().size());
               AdHelper helper = AdHelper.instance;
               body = (task_data1) response.body();
               if (body == null) {
                  throw null;
               }

               Checks.checkNotNull(body, "response.body()!!");
               String appSize = body.getAppSize();
               helper.setAppSize(appSize);
               String message = logText.toString();
               Log.e("getblance", message);
               BonusTask owner = this.task;
               // Inner-class creation binds the adapter to this BonusTask and to the list stored
               // just above.
               owner.setAdapter(owner.new TaskAdapter(owner, owner.getTasks()));
               GridView grid = this.task.getTaskGrid();
               if (grid == null) {
                  throw null;
               }

               grid.invalidateViews();
               grid = this.task.getTaskGrid();
               if (grid == null) {
                  throw null;
               }

               // The adapter is set after invalidateViews, so the grid then rebuilds its cells
               // from the new adapter.
               grid.setAdapter(this.task.getAdapter());
               BaseAdapter adapter = this.task.getAdapter();
               if (adapter == null) {
                  throw null;
               }

               adapter.notifyDataSetChanged();
               grid = this.task.getTaskGrid();
               if (grid == null) {
                  throw null;
               }

               Animation animation = AnimationUtils.loadAnimation(this.task, R.anim.slide_in_right);
               float delay = 0.2F;
               // Each delay is a fraction of the animation's length. With 0.2, each column and
               // each row starts a fifth of the slide's duration after the one before.
               GridLayoutAnimationController controller = new GridLayoutAnimationController(animation, delay, delay);
               grid.setLayoutAnimation(controller);
            }
         }
      }

      // Runs after every path through onResponse that does not throw.
      this.progressDialog.dismiss();
   }

   @Override
   public void onFailure(Call<task_data1> call, Throwable th) {
      Checks.checkParameterIsNotNull(call, "call");
      Checks.checkParameterIsNotNull(th, "th");
      // A failed call only closes the dialog, leaving the existing task list and grid unchanged.
      this.progressDialog.dismiss();
   }

   final ProgressDialog progressDialog;

   final BonusTask task;
}
