/*
 * Carries build details as a data class that kotlinx.serialization can encode and decode.
 */
package net.seldevia.log.loki.client.dto

import kotlinx.serialization.Serializable
import net.dankito.datetime.OffsetDateTime
import net.dankito.datetime.serialization.OffsetDateTimeIso8601Serializer

/**
 * Every field is a plain string except buildDate, which its serializer reads and writes as an ISO
 * 8601 timestamp with offset.
 */
@Serializable
data class BuildInformation(
    val version: String,
    val revision: String,
    val branch: String,
    val buildUser: String,
    @Serializable(with = OffsetDateTimeIso8601Serializer::class)
    val buildDate: OffsetDateTime,
    val goVersion: String
)
