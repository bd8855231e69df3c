/*
 * Shapes of the main API's answers. Each top-level answer extends ApiDefaultResponse, so success
 * can be read on any of them. Every property has a default, so each class can be built without
 * arguments. A field missing from the JSON then keeps its empty list, null, zero or false.
 */
package tv.melnolia.common.model.entity

// Answers of the main API; success is false when the server refused the request.

open class ApiDefaultResponse(var success: Boolean = false)

class ApiChangesResponse(
    var changed: List<String>? = null,
    var timestamp: Long? = null
) : ApiDefaultResponse()

class ApiChannelResponse(
    var channels: List<Channel> = emptyList(),
    var linear_protocol_order: List<ApiChannelProtocol> = emptyList()
) : ApiDefaultResponse()

class ApiChannelGroupsResponse(var channel_groups: List<GroupCh> = emptyList()) : ApiDefaultResponse()

class ApiMainSettingsResponse(var settings: ApiSettingsResponse = ApiSettingsResponse()) : ApiDefaultResponse()

/**
 * id_subscriber defaults to -1 and the URL and template fields to empty strings. The key
 * content_source_supervisor_generate_url_sufix must keep its spelling for the field to map.
 */
data class ApiSettingsResponse(
    var maximum_epg_view_back_in_hours: Int = 0,
    var maximum_epg_view_forward_in_hours: Int = 0,
    var pvr_enabled: Boolean = false,
    var pvr_total_minutes: Int = 0,
    var red_cache_url: String = "",
    var content_source_supervisor_url: String = "",
    var content_source_supervisor_generate_url_sufix: String = "",
    var stream_thumbnails_source_url: String = "",
    var stream_thumbnails_url_suffix_template: String = "",
    var channel_logo_source_url: String = "",
    var channel_logo_url_suffix_template: String = "",
    var id_subscriber: Int = -1,
    var peoplemeter_url: String = ""
)

class ApiPairingResponse(var token: String? = null, var message: String? = null) : ApiDefaultResponse()

class ApiRecordsResponse(var pvrs: List<Recorded> = emptyList()) : ApiDefaultResponse()

/** data.id is the record's server id; data.status whether the server did what was asked. */
class ApiRecordResponse(var data: ApiRecordData = ApiRecordData()) : ApiDefaultResponse()

/**
 * id stays null when the answer gives none. status defaults to false.
 */
data class ApiRecordData(var id: Long? = null, var status: Boolean = false)

/** The watched broadcasts, keyed by broadcast id. */
class ApiPeoplemeterResponse(var broadcasts: Map<String, RecentlyWatched> = emptyMap()) : ApiDefaultResponse()
