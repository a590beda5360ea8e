package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.config.ConfigAgent

/** The runtime config as the user's side of the platform reads it, from the config agent that holds it. */
class ConfigProvider(val agent: ConfigAgent)
