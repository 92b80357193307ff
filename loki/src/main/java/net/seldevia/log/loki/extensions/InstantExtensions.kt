/*
 * Extensions on the multiplatform Instant: a thirty-day lookback and conversion to LokiTimestamp.
 */
package net.seldevia.log.loki.extensions

import net.seldevia.log.loki.model.LokiTimestamp
import net.dankito.datetime.Instant

fun Instant.minusThirtyDays() = minusDays(30)

fun Instant.toLokiTimestamp() = LokiTimestamp.ofInstant(this)
