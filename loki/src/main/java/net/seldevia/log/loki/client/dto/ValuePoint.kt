package net.seldevia.log.loki.client.dto

import net.dankito.datetime.Instant

/**
 * One sample: its time and its value as Loki sends it.
 */
data class ValuePoint(
    val timestamp: Instant,
    val value: String
)
