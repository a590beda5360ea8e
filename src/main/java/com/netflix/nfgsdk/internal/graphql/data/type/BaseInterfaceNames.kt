package com.netflix.nfgsdk.internal.graphql.data.type

// The names under which the Pinot object types list the base interface that each of them
// implements: every section treatment lists PinotBaseSectionTreatment (as
// ab67034_PinotVerticalClipGridSectionTreatment does by its own name), every entity treatment
// PinotBaseEntityTreatment, and every action PinotBaseAction next to ValidateInput (PinotTrackable).

typealias resetState = PinotBaseSectionTreatment
typealias SectionTreatmentInterface = PinotBaseSectionTreatment
typealias SectionTreatmentInterfaceType = PinotBaseSectionTreatment
typealias SectionTreatment = PinotBaseSectionTreatment
typealias PinotSectionTreatment = PinotBaseSectionTreatment
typealias PinotSectionTreatmentType = PinotBaseSectionTreatment
typealias PinotSectionTreatmentInterface = PinotBaseSectionTreatment
typealias AccessibilityEmptySectionInterface = PinotBaseSectionTreatment
typealias ButtonSectionTreatmentInterface = PinotBaseSectionTreatment
typealias VerticalClipTallSectionInterface = PinotBaseSectionTreatment

typealias endSession = PinotBaseEntityTreatment
typealias EntityTreatment = PinotBaseEntityTreatment
typealias EntityTreatmentInterface = PinotBaseEntityTreatment
typealias PinotEntityTreatment = PinotBaseEntityTreatment

typealias startSession = PinotBaseAction
typealias ActionInterface = PinotBaseAction
typealias PinotActionInterface = PinotBaseAction
typealias PinotBaseActionInterface = PinotBaseAction
