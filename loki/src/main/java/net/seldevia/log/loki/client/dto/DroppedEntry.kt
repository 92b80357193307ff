package net.seldevia.log.loki.client.dto

import kotlinx.serialization.Serializable
import net.dankito.datetime.Instant
import net.dankito.datetime.serialization.InstantEpochNanosecondsSerializer

/**
 * Dropped entry
 *
 * @property timestamp Epoch time in nanoseconds.
 * @property labels Map containing all the labels from the entry that were dropped.
 */
@Serializable
data class DroppedEntry(
    @Serializable(with = InstantEpochNanosecondsSerializer::class)
    val timestamp: Instant,
    val labels: Map<String, String>
)
