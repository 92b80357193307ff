/*
 * Each aggregation option carries the lowercase string used as its API value.
 */
package net.seldevia.log.loki.client.dto

enum class AggregateBy(val apiValue: String) {
    Series("series"),
    Labels("labels"),
}
