package unnamed

/**
 * The resolved field and document-type labels that DocumentInfoMapper reads; DocumentInfoProvider
 * fills them from string resources.
 */
typealias DocumentInfo = DocumentInfoString
