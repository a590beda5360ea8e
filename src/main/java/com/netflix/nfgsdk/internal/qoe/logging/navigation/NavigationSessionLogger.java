/*
 * Forwards navigation tracking to the shared Logger singleton. It opens, ends or cancels
 * navigation-level sessions by numeric id, and it starts the Navigate action and ends it by name.
 * Every method first checks whether the logger is disabled; if it is, the method does nothing or
 * returns -1 or null. The id returned by startNavigationLevelSession is the one the later stop or
 * cancel call needs.
 */
package com.netflix.nfgsdk.internal.qoe.logging.navigation;

import com.netflix.cl.ExtLogger;
import com.netflix.cl.Logger;
import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.NavigationLevel;
import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.event.session.action.Navigate;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.LogTagProvider;
import com.netflix.mediaclient.util.LogUtils;

public final class NavigationSessionLogger implements NavigationSessionTracker {
  @Override
  public final long startNavigationLevelSession(AppView appView, TrackingInfo trackingInfo) {
    Logger logger = Logger.INSTANCE;
    if (!logger.isDisabled() && appView != null) {
      Number startSession = logger.startSession(new NavigationLevel(appView, trackingInfo));
      // A null result from startSession becomes -1. This is the same value returned when logging
      // is disabled or appView is null, so -1 always means no session was opened.
      long sessionId = startSession != null ? startSession.longValue() : -1L;
      if (LogUtils.isDebugEnabled()) {
        LogTagProvider logTag = NavigationLogging.LOG;
        String str = "startNavigationLevelSession appView: " + appView + " sessionId: " + sessionId + " trackingInfo: " + trackingInfo;
        // The message is built only when debug logging is on, so no string work is done otherwise.
        Log.debug(logTag.getLogTag(), str == null ? "null" : str);
      }
      return sessionId;
    }

    // This point is reached when logging is disabled or appView is null, and only the null view is
    // warned about.
    if (appView == null) {
      Log.warn(NavigationLogging.LOG.getLogTag(), "appView is null");
    }
    return -1L;
  }

  @Override
  public final void startNavigateAction(AppView appView, CommandValue commandValue, TrackingInfo trackingInfo) {
    Logger logger = Logger.INSTANCE;
    if (!logger.isDisabled()) {
      if (LogUtils.isDebugEnabled()) {
        LogTagProvider logTag = NavigationLogging.LOG;
        String name = commandValue != null ? commandValue.name() : null;
        String str = "startNavigateAction button=" + appView + " command=" + name;
        Log.debug(logTag.getLogTag(), str == null ? "null" : str);
      }
      // The Navigate session gets a null parent view, and its returned id is dropped.
      // stopNavigateAction later closes it by the name Navigate, not by id.
      logger.startSession(new Navigate(appView, null, commandValue, trackingInfo));
    }
  }

  @Override
  public final void cancelNavigationLevelSession(Long sessionId) {
    Logger logger = Logger.INSTANCE;
    if (!logger.isDisabled()) {
      if (LogUtils.isDebugEnabled()) {
        LogTagProvider logTag = NavigationLogging.LOG;
        String str = "cancelNavigationLevelSession sessionId: " + sessionId + " :";
        Log.debug(logTag.getLogTag(), str == null ? "null" : str);
      }
      // sessionId is passed on unchecked, including null or -1.
      logger.cancelSession(sessionId);
    }
  }

  @Override
  public final void stopNavigationLevelSession(Long sessionId) {
    Logger logger = Logger.INSTANCE;
    if (!logger.isDisabled()) {
      if (LogUtils.isDebugEnabled()) {
        LogTagProvider logTag = NavigationLogging.LOG;
        String str = "stopNavigationLevelSession sessionId: " + sessionId + " :";
        Log.debug(logTag.getLogTag(), str == null ? "null" : str);
      }
      // Follows the same flow as the cancel path but calls endSession instead of cancelSession.
      logger.endSession(sessionId);
    }
  }

  @Override
  public final void stopNavigateAction() {
    Logger logger = Logger.INSTANCE;
    if (!logger.isDisabled()) {
      if (LogUtils.isDebugEnabled()) {
        // The open Navigate session is looked up only to describe it in the debug text. Each field
        // falls back to null when no session is found.
        Navigate navigate = (Navigate) logger.getExclusiveSession("Navigate");
        LogTagProvider logTag = NavigationLogging.LOG;
        AppView view = navigate != null ? navigate.getView() : null;
        AppView parentView = navigate != null ? navigate.getParentView() : null;
        CommandValue command = navigate != null ? navigate.getCommand() : null;
        String str = "stopNavigateAction view=" + view + " parentView=" + parentView + " command=" + command;
        Log.debug(logTag.getLogTag(), str == null ? "null" : str);
      }
      // Closing goes through ExtLogger by name, not through the Logger instance that started the
      // action.
      ExtLogger.INSTANCE.endExclusiveAction("Navigate");
    }
  }

  @Override
  public final Session getExclusiveSession(String name) {
    Logger logger = Logger.INSTANCE;
    if (logger.isDisabled()) {
      return null;
    }
    return logger.getExclusiveSession(name);
  }
}
