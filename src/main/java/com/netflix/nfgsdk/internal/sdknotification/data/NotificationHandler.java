/*
 * Notification contract in Kotlin coroutine form: createView, showNotification and
 * clearNotification take a Continuation and return Object, so a result may come back directly or
 * later through the continuation. initialize takes a context and a string, and getEvents exposes a
 * Flow of Unit signals.
 */
package com.netflix.nfgsdk.internal.sdknotification.data;

import android.content.Context;

import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface NotificationHandler {


  @NotNull
  Flow<Unit> getEvents();

  void initialize(@NotNull Context context, @NotNull String str);


  Object createView(@NotNull Context context, @NotNull String str, @NotNull Continuation<? super NotificationsView> continuation);


  Object showNotification(@NotNull String str, @NotNull Continuation<? super Unit> continuation);


  Object clearNotification(@NotNull String str, @NotNull Continuation<? super Unit> continuation);
}
