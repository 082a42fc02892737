/*
 * Holds a document's number, title and image resource id as three read-only properties.
 */
package com.quanorex.user.documents.logic.viewModels

class NavigateToDocumentDetailViewModel (val docNumber: String, val title: String, val imageSrc: Int)
