/*
 * Plain data classes whose property names become the request's JSON keys as written. The
 * snake_case names must therefore match the server's fields exactly, because none is renamed.
 */
package tv.melnolia.common.model.entity

// Request bodies of the main API. Every request carries the user's token.

data class ApiDefaultBody(var token: String)

data class ApiChanges(var token: String, var timestamp: Long)

data class ApiCompletePairing(
    var token: String,
    var device_type: String,
    var device_name: String?,
    var serial: String?,
    var brand: String?
)

data class ApiDeleteRecord(var token: String, var id: Long)

data class ApiSendPeoplemeterBody(
    var token: String,
    var id_subscriber: String,
    var type: String,
    var id_channel: Long,
    var start: Long,
    var end: Long,
    var id_broadcast: Long,
    var position: Long
)
