// Stand-in for the onboarding SDK's com.zenmeto.sdk.backend.entity.DocumentPreview (not in the tree, not served):
// a document preview the backend sends; no member is read in the tree.
package com.zenmeto.sdk.backend.entity;

public class DocumentPreview {
}
