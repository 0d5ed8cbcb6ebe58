package com.zennetro.eima.data

/**
 * Serialized as the Authorization header of insertWhatsappForwardLog; the key it carries is not
 * part of this source.
 */
class APIKeyModel
