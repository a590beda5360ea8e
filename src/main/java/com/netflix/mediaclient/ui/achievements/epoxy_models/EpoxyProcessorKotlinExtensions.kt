package com.netflix.mediaclient.ui.achievements.epoxy_models

/** The generated models' hidden labels are not decoded: a hidden string stays as it is. */
fun decode(s: String): String = s
