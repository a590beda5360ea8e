/*
 * Mutable holder for an error's message, code and cause. Message and cause have setters, while
 * code is only read.
 */
package com.netflix.mediaclient;

public final class ErrorInfo {
  private String message;
  private String code;
  private Throwable cause;

  public final String getCode() {
    return code;
  }

  public final void setCause(Throwable cause) {
    this.cause = cause;
  }

  public final Throwable getCause() {
    return cause;
  }

  public final String getMessage() {
    return message;
  }

  public final void setMessage(String message) {
    this.message = message;
  }
}
