/*
 * Serializes a PlatformLocalLogger input object into GraphQL request JSON through Apollo's Adapter
 * interface, and it works in one direction only. Reading always throws. toJson checks each
 * optional field in a fixed order. For every field whose Optional is Present, it writes a key
 * taken from a string literal, then the value through a nested adapter. Each nested adapter is
 * wrapped as obj(false).nullable().present(). That chain unwraps the Optional, writes JSON null
 * for a null inner value, and otherwise writes a nested JSON object. No state is kept between
 * calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PlatformLocalLogger

/**
 * A singleton with no fields, so each call's output depends only on its writer, its custom scalar
 * adapters and the value passed in.
 */
object Request : Adapter<PlatformLocalLogger> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlatformLocalLogger {
      // GraphQL input types appear only as arguments sent to the server, so there is no JSON form
      // of this type to decode. Any call fails at once with IllegalStateException instead of
      // returning a partial object. Response parsing must never be routed through this adapter.
      throw IllegalStateException("Input type used in output position")
    }

    // Only fields that were explicitly set (present) are written.
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlatformLocalLogger
    ) {
      // This method writes only name/value pairs and never calls beginObject or endObject. The
      // caller must already have opened the enclosing JSON object and must close it afterwards.
      // Each accessor is called twice, once for the is-test and once for the cast, because Kotlin
      // cannot smart-cast the result of a function call. Example: set() returning Present(x)
      // writes "pinotAppIcon" followed by x as an object, while Absent writes neither key nor
      // value.
      if (  value.set() is Optional.Present) {
        writer.name("pinotAppIcon")
        // The chain runs from the outside in. present() unwraps Optional.Present and passes its
        // value to nullable(). nullable() writes JSON null for a null value and otherwise
        // delegates to obj(false). obj(false) brackets the nested adapter's output in its own JSON
        // object without buffering. So Present(null) is sent as an explicit null, which is
        // distinct from an omitted field.
        NetworkDispatcher1.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.set() as Optional.Present )
      }
      // The JSON key is fixed by the string literal on the writer.name line, not by the accessor's
      // name: "irmaAppIcon" is fed by diff() here. Renaming an accessor leaves the output
      // unchanged, but editing a literal changes what the server receives.
      if (  value.diff() is Optional.Present) {
        writer.name("irmaAppIcon")
        logReflectionException.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.diff() as Optional.Present )
      }
      // Keys are emitted in the order of these blocks, so field order in the JSON follows source
      // order. Reordering blocks changes the text produced but not which fields are sent.
      if (  value.putMetric() is Optional.Present) {
        writer.name("pinotAppIconBillboard")
        notifyOnFinishedSuccess.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.putMetric() as Optional.Present )
      }
      if (  value.getMetric() is Optional.Present) {
        writer.name("pinotPlayGameBillboard")
        markDelivered.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.getMetric() as Optional.Present )
      }
      if (  value.CompositeMetrics() is Optional.Present) {
        writer.name("pinotAwardsBillboard")
        getDispatcherName.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.CompositeMetrics() as Optional.Present )
      }
      if (  value.isValid() is Optional.Present) {
        writer.name("pinotBannerWithTrailer")
        removeNetworkDispatcherListener.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.isValid() as Optional.Present )
      }
      if (  value.getMetrics() is Optional.Present) {
        writer.name("pinotBoxshotWithReminder")
        onCompleted.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.getMetrics() as Optional.Present )
      }
      // equals() here is a no-argument member of PlatformLocalLogger whose result is tested as an
      // Optional. It is a separate overload from Any.equals(other) and performs no equality
      // comparison.
      if (  value.equals() is Optional.Present) {
        writer.name("pinotBoxShot")
        create.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.equals() as Optional.Present )
      }
      if (  value.setIsValid() is Optional.Present) {
        writer.name("pinotStandardBoxshot")
        valueOf.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.setIsValid() as Optional.Present )
      }
      if (  value.createMetrics() is Optional.Present) {
        writer.name("pinotShortBoxshot")
        RequestMethod.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.createMetrics() as Optional.Present )
      }
      if (  value.getSnapshot() is Optional.Present) {
        writer.name("irmaBoxShot")
        isCharging.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.getSnapshot() as Optional.Present )
      }
      if (  value.CompositeMetricsCollectorBuilder() is Optional.Present) {
        writer.name("irmaStandardBoxshot")
        logIncorrectSequence.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.CompositeMetricsCollectorBuilder() as Optional.Present )
      }
      // Each block is independent, so one field's state never affects whether another is written.
      // An object whose accessors all return Absent contributes no entries to the enclosing
      // object.
      if (  value.CompositeMetricsCollector() is Optional.Present) {
        writer.name("pinotBoxShotWithRank")
        NetworkDispatcherNetworkDispatcherListener.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.CompositeMetricsCollector() as Optional.Present )
      }
      if (  value.addMetricsCollector() is Optional.Present) {
        writer.name("pinotRankedAppIcon")
        getRequestAnnotations.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.addMetricsCollector() as Optional.Present )
      }
      if (  value.getLatestDiff() is Optional.Present) {
        writer.name("pinotRankedBoxshot")
        deliverError.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.getLatestDiff() as Optional.Present )
      }
      if (  value.getLatestDiffAndReset() is Optional.Present) {
        writer.name("pinotStandardCategoricalChip")
        RequestQueue.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.getLatestDiffAndReset() as Optional.Present )
      }
      if (  value.build() is Optional.Present) {
        writer.name("pinotCharacterCircle")
        getResourceLocationType.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.build() as Optional.Present )
      }
      if (  value.StatefulSystemMetricsCollector() is Optional.Present) {
        writer.name("pinotContinueWatching")
        getMethod.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.StatefulSystemMetricsCollector() as Optional.Present )
      }
      // Example: StatefulSystemMetricsCollector() returns Present(a) and SystemMetricsCollector()
      // returns Present(null). These two blocks then write "pinotContinueWatching" with a's nested
      // object, followed by "pinotStandardContinueGameplay": null. If every other field is Absent,
      // nothing else is written.
      if (  value.SystemMetricsCollector() is Optional.Present) {
        writer.name("pinotStandardContinueGameplay")
        onCancel.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.SystemMetricsCollector() as Optional.Present )
      }
      if (  value.SystemMetricsLogger() is Optional.Present) {
        writer.name("pinotDoubleWideBoxshot")
        setTag.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.SystemMetricsLogger() as Optional.Present )
      }
      if (  value.wtf() is Optional.Present) {
        writer.name("pinotDownloadsForYouHeader")
        getTrafficStatsTag.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.wtf() as Optional.Present )
      }
      if (  value.SystemMetricsLoggerDelegate() is Optional.Present) {
        writer.name("pinotEpisodicBillboard")
        changeToRedirectedUrl.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.SystemMetricsLoggerDelegate() as Optional.Present )
      }
      if (  value.SystemMetrics() is Optional.Present) {
        writer.name("pinotHorizontalArtworkWithPlayback")
        getPostParams.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.SystemMetrics() as Optional.Present )
      }
      if (  value.checkNotNull() is Optional.Present) {
        writer.name("irmaHorizontalArtworkWithPlayback")
        getBatteryLevel.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.checkNotNull() as Optional.Present )
      }
      if (  value.CpuFrequencyMetrics() is Optional.Present) {
        writer.name("pinotMobileAppIconDetailCard")
        getPostParamsEncoding.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.CpuFrequencyMetrics() as Optional.Present )
      }
      // copyArrayInto() here is an accessor of the value. The adapter object named copyArrayInto,
      // used further down, is a separate symbol that serves the key
      // "ab74606_pinotPostPlayEnhancedDifferentiationPreviewTile".
      if (  value.copyArrayInto() is Optional.Present) {
        writer.name("pinotStandardBillboard")
        stop.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.copyArrayInto() as Optional.Present )
      }
      if (  value.simpleArrayMapEquals() is Optional.Present) {
        writer.name("pinotStandardEducation")
        RequestQueueRequestFilter.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.simpleArrayMapEquals() as Optional.Present )
      }
      if (  value.Utilities() is Optional.Present) {
        writer.name("pinotReminderBillboard")
        getCurrentFtlTarget.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.Utilities() as Optional.Present )
      }
      if (  value.sparseIntArrayEquals() is Optional.Present) {
        writer.name("pinotMobileAppIconBillboard")
        getPostBodyContentType.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.sparseIntArrayEquals() as Optional.Present )
      }
      if (  value.getPath() is Optional.Present) {
        writer.name("pinotCloudAppIconBillboard")
        releaseResources.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.getPath() as Optional.Present )
      }
      if (  value.readCoreStats() is Optional.Present) {
        writer.name("pinotGamesEducationBillboard")
        getHeaders.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.readCoreStats() as Optional.Present )
      }
      if (  value.CpuFrequencyMetricsCollector() is Optional.Present) {
        writer.name("pinotStandardEducationBillboard")
        // error names an adapter object here, not a logging or failure call. Like every other
        // adapter in this method, it serializes the unwrapped value of
        // CpuFrequencyMetricsCollector() inside a JSON object.
        error.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.CpuFrequencyMetricsCollector() as Optional.Present )
      }
      if (  value.getReader() is Optional.Present) {
        writer.name("pinotSuggestion")
        ResponseErrorListener.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.getReader() as Optional.Present )
      }
      if (  value.CpuFrequencyMetricsCollectorInitializer() is Optional.Present) {
        writer.name("irmaSuggestion")
        DeviceBatteryMetricsCollector1.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.CpuFrequencyMetricsCollectorInitializer() as Optional.Present )
      }
      // Accessors with a trailing 1 are distinct members from their unsuffixed namesakes. This one
      // feeds "pinotTallPanel", while CpuFrequencyMetricsCollectorInitializer() feeds
      // "irmaSuggestion" in the block above.
      if (  value.CpuFrequencyMetricsCollectorInitializer1() is Optional.Present) {
        writer.name("pinotTallPanel")
        onResponse.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.CpuFrequencyMetricsCollectorInitializer1() as Optional.Present )
      }
      if (  value.getProcessorCountFromProc() is Optional.Present) {
        writer.name("pinotTitleCardWithCharacter")
        VolleyError.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.getProcessorCountFromProc() as Optional.Present )
      }
      // The shape written under the key comes entirely from the nested adapter's own toJson. If
      // TimeoutError's toJson changes, this field's JSON content changes even though this block
      // does not.
      if (  value.getTotalCores() is Optional.Present) {
        writer.name("pinotTrailerWithAppIcon")
        TimeoutError.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.getTotalCores() as Optional.Present )
      }
      if (  value.accept() is Optional.Present) {
        writer.name("pinotTripleWideBoxshot")
        LoggerInitializedAdapter.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.accept() as Optional.Present )
      }
      if (  value.CpuMetricsCollector() is Optional.Present) {
        writer.name("pinotPausedPlaybackAd")
        getParamsEncoding.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.CpuMetricsCollector() as Optional.Present )
      }
      if (  value.CpuMetrics() is Optional.Present) {
        writer.name("pinotEclipseSmallBoxshot")
        finish.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.CpuMetrics() as Optional.Present )
      }
      if (  value.readProcFile() is Optional.Present) {
        writer.name("pinotPrelaunchBillboard")
        deliverResponse.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.readProcFile() as Optional.Present )
      }
      if (  value.getClockTicksPerSecond() is Optional.Present) {
        writer.name("pinotSpecialLaunchBillboard")
        getSequenceNumber.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.getClockTicksPerSecond() as Optional.Present )
      }
      if (  value.readFieldAsS() is Optional.Present) {
        writer.name("pinotEclipseExtraSmallContinueWatching")
        setRetryPolicy.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.readFieldAsS() as Optional.Present )
      }
      if (  value.hasNext() is Optional.Present) {
        writer.name("pinotSmallBoxshot")
        compareTo.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.hasNext() as Optional.Present )
      }
      // value.reset() feeds "pinotTextCard", while the adapter named reset in the next block
      // serves "CREX_pinotConversationalCard". The same crossing of names occurs with next and
      // next(), so adapters and accessors must be matched by their position in the block, not by
      // name.
      if (  value.reset() is Optional.Present) {
        writer.name("pinotTextCard")
        ResponseDelivery.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.reset() as Optional.Present )
      }
      // Prefixes such as CREX_, ab74220_ or AB70657_ are written verbatim. No prefix handling or
      // case mapping is done here, so each literal must match the schema's input field name
      // exactly, letter case included.
      if (  value.CpuMetricsCollectorInitializer() is Optional.Present) {
        writer.name("CREX_pinotConversationalCard")
        reset.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.CpuMetricsCollectorInitializer() as Optional.Present )
      }
      if (  value.start() is Optional.Present) {
        writer.name("CREX_pinotSuggestion")
        next.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.start() as Optional.Present )
      }
      if (  value.ProcFileReader() is Optional.Present) {
        writer.name("pinotStandardCard")
        RequestResourceLocationType.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.ProcFileReader() as Optional.Present )
      }
      if (  value.rewind() is Optional.Present) {
        writer.name("pinotRankedCard")
        setFtlSession.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.rewind() as Optional.Present )
      }
      if (  value.next() is Optional.Present) {
        writer.name("pinotStandardDestination")
        success.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.next() as Optional.Present )
      }
      if (  value.skipSpaces() is Optional.Present) {
        writer.name("pinotBoxshotDestination")
        NetworkDispatcherFactory.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.skipSpaces() as Optional.Present )
      }
      if (  value.skipLines() is Optional.Present) {
        writer.name("pinotEmphasizedDestination")
        getUrl.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.skipLines() as Optional.Present )
      }
      if (  value.readNumber() is Optional.Present) {
        writer.name("pinotStandardEpisodic")
        apply.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.readNumber() as Optional.Present )
      }
      if (  value.skipPast() is Optional.Present) {
        writer.name("pinotCommonArtworkEpisodic")
        isCronetConnection.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.skipPast() as Optional.Present )
      }
      // close() is read as a value accessor here. Nothing in this method closes or flushes the
      // writer, whose lifetime stays with the caller.
      if (  value.close() is Optional.Present) {
        writer.name("pinotStandardMobileAppIcon")
        Response.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.close() as Optional.Present )
      }
      if (  value.getScClkTck() is Optional.Present) {
        writer.name("pinotStandardCloudAppIcon")
        RequestQueue1.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.getScClkTck() as Optional.Present )
      }
      if (  value.ProcFileReaderParseException() is Optional.Present) {
        writer.name("pinotPostPlayStandardTile")
        hasHadResponseDelivered.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.ProcFileReaderParseException() as Optional.Present )
      }
      if (  value.Sysconf() is Optional.Present) {
        writer.name("pinotPostPlayStandardTitleArt")
        parseNetworkError.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.Sysconf() as Optional.Present )
      }
      // DeviceBatteryMetricsCollector() feeds "pinotPostPlayActionTitleArt". Its suffixed twin
      // DeviceBatteryMetricsCollector1() feeds a different key further down, so the two must not
      // be swapped when editing.
      if (  value.DeviceBatteryMetricsCollector() is Optional.Present) {
        writer.name("pinotPostPlayActionTitleArt")
        getPriority.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.DeviceBatteryMetricsCollector() as Optional.Present )
      }
      if (  value.DeviceBatteryMetrics() is Optional.Present) {
        writer.name("pinotPostPlayCountdownTile")
        getTimeoutMs.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.DeviceBatteryMetrics() as Optional.Present )
      }
      if (  value.logReflectionException() is Optional.Present) {
        writer.name("pinotPostPlayPreviewTile")
        parseNetworkResponse.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.logReflectionException() as Optional.Present )
      }
      if (  value.getScNProcessorsConf() is Optional.Present) {
        writer.name("pinotPostPlayStandardTeaser")
        getResponseSizeInBytes.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.getScNProcessorsConf() as Optional.Present )
      }
      // hashCode here is an adapter object reached by name, not Any.hashCode of the value or of
      // Request. Its output for fromLibcore()'s value is wrapped in a JSON object under
      // "ab74220_pinotPostPlayLogo".
      if (  value.fromLibcore() is Optional.Present) {
        writer.name("ab74220_pinotPostPlayLogo")
        hashCode.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.fromLibcore() as Optional.Present )
      }
      if (  value.DeviceBatteryMetricsCollector1() is Optional.Present) {
        writer.name("ab74606_pinotPostPlayEnhancedDifferentiationPreviewTile")
        copyArrayInto.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.DeviceBatteryMetricsCollector1() as Optional.Present )
      }
      if (  value.isCharging() is Optional.Present) {
        writer.name("ab67034_pinotVerticalClipCard")
        getLatestDiffAndReset.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.isCharging() as Optional.Present )
      }
      if (  value.logIncorrectSequence() is Optional.Present) {
        writer.name("ab67034_pinotVerticalClipTile")
        getLatestDiff.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.logIncorrectSequence() as Optional.Present )
      }
      // Adapter names such as SystemMetricsLoggerDelegate and Utilities also exist as accessors on
      // the value earlier in this method. Here they refer to the adapter objects, paired with
      // getBatteryIntent() and getBatteryLevel().
      if (  value.getBatteryIntent() is Optional.Present) {
        writer.name("ab74427_pinotVerticalClipCard")
        SystemMetricsLoggerDelegate.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.getBatteryIntent() as Optional.Present )
      }
      if (  value.getBatteryLevel() is Optional.Present) {
        writer.name("ab74427_pinotVerticalClipTile")
        Utilities.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.getBatteryLevel() as Optional.Present )
      }
      if (  value.createInterfaceProxy() is Optional.Present) {
        writer.name("ab74427_pinotVerticalClipModuleTile")
        SystemMetricsCollector.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.createInterfaceProxy() as Optional.Present )
      }
      if (  value.onReceive() is Optional.Present) {
        writer.name("ab74427_pinotVerticalClipSingleModule")
        checkNotNull.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.onReceive() as Optional.Present )
      }
      if (  value.nativeInvoke() is Optional.Present) {
        writer.name("pinotSmallGameUpdateWithAppIcon")
        RequestPriority.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.nativeInvoke() as Optional.Present )
      }
      // invoke() is called as an ordinary no-argument member of the value. As with every accessor
      // here, an Absent result drops the "AB70657_pinotStandardSpotlight" key entirely.
      if (  value.invoke() is Optional.Present) {
        writer.name("AB70657_pinotStandardSpotlight")
        putMetric.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.invoke() as Optional.Present )
      }
      if (  value.InterfaceProxyHelper() is Optional.Present) {
        writer.name("pinotCharacterAppIconWithTrailer")
        onRequestStarted.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.InterfaceProxyHelper() as Optional.Present )
      }
      if (  value.getResolutionIntent() is Optional.Present) {
        writer.name("pinotStandardChannel")
        add.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.getResolutionIntent() as Optional.Present )
      }
      if (  value.AuthFailureError() is Optional.Present) {
        writer.name("pinotChannelBoxshot")
        setResourceLocationType.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.AuthFailureError() as Optional.Present )
      }
      if (  value.BuildConfig() is Optional.Present) {
        writer.name("ab73761_pinotShortSynopsisBoxshot")
        SystemMetrics.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.BuildConfig() as Optional.Present )
      }
      // getMessage() and JSONException() are field accessors on the value, not exception handling.
      // No exception is caught anywhere in toJson, so any failure thrown by a nested adapter
      // propagates to the caller after the keys before it have already been written.
      if (  value.getMessage() is Optional.Present) {
        writer.name("ab74214_pinotEpisodicRollingRelease")
        getMetrics.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.getMessage() as Optional.Present )
      }
      if (  value.JSONException() is Optional.Present) {
        writer.name("ab74215_pinotEpisodicThematic")
        // toString is the adapter object for "ab74215_pinotEpisodicThematic", not a string
        // conversion. The value passes through present, nullable and obj like every other field.
        toString.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.JSONException() as Optional.Present )
      }
      if (  value.get() is Optional.Present) {
        writer.name("pinotEpisodicPodcast")
        getCacheKey.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.get() as Optional.Present )
      }
      // This is the last field written. A new field needs another block of the same shape: its key
      // literal, its accessor and its adapter wrapped in obj(false).nullable().present(). Both the
      // is-test and the cast depend on the accessor returning an Optional.
      if (  value.initialize() is Optional.Present) {
        writer.name("ab_pinotMultiTitleBillboard")
        addMetricsCollector.obj(false).nullable().present().toJson(writer,   customScalarAdapters,   value.initialize() as Optional.Present )
      }
    }
  }
