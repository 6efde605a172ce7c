package com.a2a.madfooatcom.locator.ui

// The list screen's adapters, under the names it uses.
typealias LocatorAgentListAdapter = app.locator.adapter.AgentAdapter
typealias LocatorAtmListAdapter = app.locator.adapter.AtmAdapter
typealias LocatorMerchantListAdapter = app.locator.adapter.LocatorListAdapter
