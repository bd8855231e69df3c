package tv.melnolia.common.model.entity

/**
 * One streaming protocol of the server's preferred order, e.g. "hls".
 */
data class ApiChannelProtocol(var protocol: String = "")
