/*
 * Handles a tap on one task in the bonus grid. If the task is marked performable with "1", its
 * fields are copied into the AdHelper singleton and the adapter's preferences editor is committed.
 * An impression task then shows an interstitial, and any other task opens NewshackAct directly. A
 * task not marked "1" only shows a toast asking for tasks one by one. Each read goes back to the
 * adapter's list at the stored position, so that list must still have an item there when the tap
 * arrives.
 */
package com.belvitec.hackng.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.belvitec.hackng.R;
import com.belvitec.hackng.helper.AdHelper;
import com.belvitec.hackng.model.task_data1;
import com.belvitec.hackng.lang.Checks;
import kotlin.text.StringsKt;
import com.belvitec.hackng.toast.ToastUtil;

final class TaskItemClickListener implements View.OnClickListener {
   final BonusTask.TaskAdapter bonusTask;
   /**
    * Index into the adapter's task list, fixed when the listener is created.
    */
   final int position;

   TaskItemClickListener(BonusTask.TaskAdapter adapter, int position) {
      this.bonusTask = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      Object item = this.bonusTask.getTasks().get(this.position);
      Checks.checkNotNull(item, "cartList[i]");
      task_data1.TaskList task = (task_data1.TaskList) item;
      Intent intent;
      // Only the exact string "1" counts. A null value throws NullPointerException.
      if (task.getIsPerform().equals("1")) {
         AdHelper helper = AdHelper.instance;
         Object current = this.bonusTask.getTasks().get(this.position);
         Checks.checkNotNull(current, "cartList[i]");
         // Seconds and level are Integers stored as decimal strings, for example 30 becomes "30".
         // A null value throws on intValue.
         helper.setTaskSeconds(String.valueOf(((task_data1.TaskList) current).getSeconds().intValue()));
         helper = AdHelper.instance;
         current = this.bonusTask.getTasks().get(this.position);
         Checks.checkNotNull(current, "cartList[i]");
         helper.setTaskUrl(((task_data1.TaskList) current).getUrl());
         helper = AdHelper.instance;
         current = this.bonusTask.getTasks().get(this.position);
         Checks.checkNotNull(current, "cartList[i]");
         helper.setTaskName(((task_data1.TaskList) current).getTaskName());
         helper = AdHelper.instance;
         current = this.bonusTask.getTasks().get(this.position);
         Checks.checkNotNull(current, "cartList[i]");
         helper.setTaskOn(((task_data1.TaskList) current).getTaskOn());
         helper = AdHelper.instance;
         current = this.bonusTask.getTasks().get(this.position);
         Checks.checkNotNull(current, "cartList[i]");
         helper.setAdsTask(((task_data1.TaskList) current).getAdsTask());
         helper = AdHelper.instance;
         current = this.bonusTask.getTasks().get(this.position);
         Checks.checkNotNull(current, "cartList[i]");
         helper.setLevelNo(String.valueOf(((task_data1.TaskList) current).getLevelNo().intValue()));
         helper = AdHelper.instance;
         current = this.bonusTask.getTasks().get(this.position);
         Checks.checkNotNull(current, "cartList[i]");
         String taskString = ((task_data1.TaskList) current).getTaskString();
         // A null task string fails this check before the helper is updated, so it throws; the
         // earlier fields are already set.
         Checks.checkNotNull(taskString, "cartList[i].taskString");
         helper.setTaskString(taskString);
         SharedPreferences.Editor editor = this.bonusTask.getEditor();
         if (editor == null) {
            throw null;
         }

         // commit writes synchronously, so the editor's pending changes are saved before the next
         // screen or ad starts.
         editor.commit();
         // Reads back the ads task value that was set on the helper just above.
         String adsTask = AdHelper.instance.getAdsTask();
         // Only an ads task equal to "Impression" goes through the interstitial. The match is
         // case-sensitive. Every other task opens NewshackAct directly.
         if (StringsKt.equals(adsTask, "Impression", false)) {
            this.bonusTask.showInterstitial();
         } else {
            intent = new Intent(this.bonusTask.getContext(), NewshackAct.class);
            this.bonusTask.getContext().startActivity(intent);
            this.bonusTask.owner.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         }
      } else {
         // Task not yet open: the user gets a toast and nothing is stored.
         ToastUtil.makeToast(this.bonusTask.getContext(), "Please perform one by one task").show();
      }
   }
}
