/*
 * JVM bridges: java.time.Instant is converted to the multiplatform Instant, then reuses the common
 * LokiTimestamp conversion.
 */
package net.seldevia.log.loki.extensions

import net.seldevia.log.loki.model.LokiTimestamp
import java.time.Instant
import net.dankito.datetime.toKmpInstant

fun Instant.toLokiTimestamp() = toKmpInstant().toLokiTimestamp()


fun LokiTimestamp.Companion.ofInstant(instant: Instant) = LokiTimestamp.ofInstant(instant.toKmpInstant())
