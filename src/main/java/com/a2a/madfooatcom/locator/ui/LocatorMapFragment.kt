/*
 * Shows ATM, agent and merchant locations on a Google map, one category per tab, and fills a
 * detail panel for a tapped marker with navigate and call buttons. The flow runs from
 * onViewCreated, which wires clicks, LiveData observers and the tab listener and asks for location
 * permission, through the permission result to fetchLastLocation, which stores the user location,
 * requests the map and loads ATMs. Each Success observer clears the map and adds one marker per
 * row with coordinates, recording the list and locationType that the marker click listener set in
 * onMapReady later searches. The info window adapter records the coordinates the navigate button
 * uses. mLocatorMap is lateinit and only assigned in onMapReady, so observers and the MyLocation
 * button rely on the map having been delivered first.
 */
package com.a2a.madfooatcom.locator.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.a2a.madfooatcom.R
import com.a2a.madfooatcom.application.AbstractBaseFragment
import com.a2a.madfooatcom.locator.model.AgentsResponse
import com.a2a.madfooatcom.locator.model.AtmsResponse
import com.a2a.madfooatcom.locator.model.MerchantsResponse
import com.a2a.madfooatcom.locator.state.LocatorApiATMState
import com.a2a.madfooatcom.locator.state.LocatorApiMerchantState
import com.a2a.madfooatcom.locator.state.LocatorApiState
import com.a2a.madfooatcom.locator.viewmodel.LocatorMapViewModel
import app.util.getVsLang
import app.util.throttleClicks
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_map_locator.*
import kotlinx.android.synthetic.main.fragment_map_locator.view.*
import permissions.dispatcher.PermissionUtils
import app.locator.adapter.LocationPermissions.LOCATION_PERMISSIONS
import app.locator.adapter.LocationPermissions.requestLocationPermission

/**
 * Works as its own map callback: every getMapAsync(this) call ends in onMapReady.
 */
class LocatorMapFragment : AbstractBaseFragment(), OnMapReadyCallback {

    // ViewModel
    private lateinit var viewModel: LocatorMapViewModel
    /**
     * Last agent list taken from a Success state; the marker click listener searches it when
     * locationType is "Agent".
     */
    private var agentList: ArrayList<AgentsResponse.Data.Body.Agent?>? = null
    /**
     * Last merchant list taken from a Success state; searched when locationType is "Merchant".
     */
    private var merchantList: ArrayList<MerchantsResponse.Data.Body.Merchant?>? = null
    /**
     * Last ATM list taken from a Success state; searched when locationType is "ATM".
     */
    private var atmList: ArrayList<AtmsResponse.Data.Body.ATMBranchLocator?>? = null
    /**
     * Null until a cached last location or the single fresh update arrives; read by onMapReady and
     * the MyLocation button.
     */
    private var userLocation: LatLng? = null
    /**
     * Reassigned in onViewCreated, startLocationUpdates and fetchLastLocation; each use takes the
     * client current at that moment.
     */
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    /**
     * Found in onViewCreated; every later use goes through ?. so a missing map fragment skips the
     * map request instead of throwing.
     */
    private var mMapFragment: SupportMapFragment? = null
    /**
     * Assigned only in onMapReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mLocatorMap: GoogleMap
    /**
     * Holds the three button subscriptions until onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Set by the marker click listener from the matched row; the call button uses it only when it
     * is not empty.
     */
    private var phoneNumber: String = ""
    /**
     * Set to "ATM", "Agent" or "Merchant" by whichever Success observer ran last, always together
     * with its list, so the matching list is non-null when the marker click listener reads it.
     * Until then it matches no branch there.
     */
    private var locationType: String = ""
    /**
     * Written by InfoWindowAdapter.getInfoWindow when a marker's window is built; read by the
     * navigate button.
     */
    private var latitudeText: String = ""
    private var longitudeText: String = ""
    /**
     * Request code for the location settings screen, compared in onActivityResult.
     */
    private val locationRequestCode: Int = 1
    /**
     * Receives the single fresh fix; it only stores userLocation and does not move the map or load
     * data.
     */
    private var locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val location: Location = locationResult.lastLocation
            userLocation = LatLng(location.latitude, location.longitude)
        }
    }

    /**
     * Fallback for when no cached location exists. It and fetchLastLocation call each other:
     * fetchLastLocation comes here on a null last location, and this registers a request and then
     * calls fetchLastLocation again straight away.
     */
    private fun startLocationUpdates() {
        // Single high accuracy update.
        val locationRequest = LocationRequest.create().apply {
            // High accuracy with zero intervals and one update asks for a single fix as soon as
            // possible; the request ends after it.
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 0L
            fastestInterval = 0L
            numUpdates = 1
        }
        // Create an instance of FusedLocationProviderClient.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // Check location permissions.
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // Looper.myLooper() delivers the callback on the calling thread's looper, which is the
            // main thread when reached from the completion listener in fetchLastLocation.
            mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback,
                Looper.myLooper())
            // Runs at once, not after the fresh fix, so it reads whatever last location is cached
            // at that moment.
            fetchLastLocation()
        }
    }

    /**
     * Needs GPS or network location on. If it is on and a permission is held, it reads the cached
     * location. A hit stores it, requests the map and always loads the ATM list, the data of tab
     * 0; a miss falls back to startLocationUpdates. If neither permission is held, nothing
     * happens.
     */
    fun fetchLastLocation() {
        if (isLocationEnabled()) {
            // Create an instance of FusedLocationProviderClient.
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
            // Checking Permissions are granted or not.
            if (ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Getting Current Location with the help of FusedLocationProviderClient
                mFusedLocationClient.lastLocation.addOnCompleteListener(requireActivity()) { task ->
                    val location = task.result
                    // The task result is null when the provider has no cached fix, for example
                    // right after location was switched on.
                    if (location != null) {
                        userLocation = LatLng(location.latitude, location.longitude)
                        // The map request comes after userLocation is set, so onMapReady can move
                        // the camera to it.
                        mMapFragment?.getMapAsync(this@LocatorMapFragment)
                        viewModel.getAtmList()
                    } else {
                        // No cached fix, so a single live update is requested instead.
                        startLocationUpdates()
                    }
                }
            }
        } else {
            // Location is off: open the location settings.
            Toast.makeText(context, "TurnOnLocation", Toast.LENGTH_LONG).show()
            // Location is tried again in onActivityResult when the user returns.
            startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), locationRequestCode)
        }
    }

    /**
     * Adds one marker with the point icon and installs the shared info window adapter. The Glide
     * bitmap is used only if it is already there when into() returns; otherwise the vector
     * drawable is drawn into a bitmap by createMarkerIcon.
     */
    private fun addMarker(
        latLng: LatLng,
        title: String,
    ) {
        createMarkerIcon(requireContext(), R.drawable.ic_map_point)
        // Filled only if Glide delivers the bitmap synchronously.
        var bitmap: Bitmap? = null
        Glide.with(this)
            .asBitmap()
            .load(R.drawable.ic_map_point)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmap = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        // Copied to a val because a var captured and changed in a lambda cannot be smart-cast to
        // non-null.
        val loadedBitmap = bitmap
        mLocatorMap.addMarker(MarkerOptions().position(latLng)
            .icon(if (loadedBitmap == null) createMarkerIcon(requireContext(), R.drawable.ic_map_point)
            else BitmapDescriptorFactory.fromBitmap(loadedBitmap))
            .title(title))
        // Each call installs a new adapter, replacing the one from the previous marker; the map
        // keeps only the last. The !! throws if the fragment is detached.
        mLocatorMap.setInfoWindowAdapter(InfoWindowAdapter(context?.applicationContext!!))
    }

    /**
     * Wires everything once per view: the map fragment lookup, the permission request that starts
     * the location path, the three button streams, the three list observers and the tab listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is to a nullable type, so a layout without this id gives null instead of
        // throwing.
        mMapFragment = childFragmentManager.findFragmentById(R.id.mMapFragmentLayout) as SupportMapFragment?
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        // Request location permission
        requestLocationPermission(this)
        // My Location
        view.mMyLocation.clicks().throttleClicks().subscribe {
            // Checking for User Location Enabled or Disabled.
            if (userLocation != null && isLocationEnabled()) {
                // Asks for the map again, which reruns onMapReady, and animates the current map at
                // once without waiting for it.
                mMapFragment?.getMapAsync(this)
                // Zoom 17 over 250 ms, closer than the zoom 15 onMapReady uses.
                mLocatorMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userLocation, 17f), 250, null)
            } else {
                // Reached when no location is known yet or location is switched off; both cases
                // ask for permission again.
                requestLocationPermission(this)
            }
        }.addTo(disposables)
        // Navigate
        view.mNavigateAppCompatButton.clicks().throttleClicks().subscribe {
            // Directions to the last marker whose info window was built. With an empty saddr the
            // maps app picks the start; a marker at 31.95, 35.91 gives daddr=31.95,35.91.
            val intent = Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?saddr=&daddr=$latitudeText,$longitudeText"))
            // Does nothing if the fragment has no context.
            context?.startActivity(intent)
        }.addTo(disposables)
        // Call
        view.mCallAppCompatButton.clicks().throttleClicks().subscribe {
            // ACTION_DIAL only opens the dialer and needs no call permission.
            val intent = Intent(Intent.ACTION_DIAL)
            // Without a recorded number the dialer opens with no number filled in.
            if (phoneNumber != "") {
                intent.data = Uri.parse("tel:$phoneNumber")
            }
            context?.startActivity(intent)
        }.addTo(disposables)

        // Tied to viewLifecycleOwner, so it stops when the view is destroyed and is added again on
        // a new view.
        viewModel.agentsLiveData.observe(viewLifecycleOwner, Observer { result ->
            result?.let { safeResult ->
                showProgress(safeResult == LocatorApiState.Loading)
                // A Loading state only turns on the progress indicator, and the first call in the
                // let block hides it for every other state.
                when (safeResult) {
                    is LocatorApiState.Success -> {
                        locationType = "Agent"
                        if (safeResult.response.data?.body != null && agentList !== safeResult.response.data?.body?.agents) {
                            // The old list is emptied only when a body is present and it is not
                            // the response's own list, which a replay hands back. The field is
                            // then pointed at the response's list.
                            agentList?.clear()
                        }
                        // Throws if data, body or the agents list is null.
                        agentList = safeResult.response.data?.body?.agents!!
                        // clear all the markers
                        mLocatorMap.clear()
                        // Rows that are null or lack a latitude or longitude are skipped and get
                        // no marker.
                        for (i in 0 until agentList!!.size) {
                            if (agentList?.get(i)?.latitude != null && agentList?.get(i)?.longitude != null) {
                                val latLng = LatLng(agentList?.get(i)?.latitude.toString().toDouble(),
                                    agentList?.get(i)?.longitude.toString().toDouble())
                                // The title falls back to an empty string when the name is null.
                                val title = agentList?.get(i)?.name?.getVsLang(agentList?.get(i)?.localName) ?: ""
                                // Adding Markers.
                                addMarker(latLng, title)
                            }
                        }
                        // The panel is hidden because the marker it described was cleared from the
                        // map.
                        mMarkerDetailsConstraintLayout.visibility = View.GONE
                        // Setting MyLocation Button Visibility.
                        mMyLocation.visibility = View.VISIBLE
                    }
                    is LocatorApiState.Error -> mapPayError({ }, safeResult.message)
                }
            }
        })

        // Same flow as the agent observer, for merchants.
        viewModel.merchantsLiveData.observe(viewLifecycleOwner, Observer { result ->
            result?.let { safeResult ->
                showProgress(safeResult == LocatorApiMerchantState.Loading)
                when (safeResult) {
                    is LocatorApiMerchantState.Success -> {
                        locationType = "Merchant"
                        // Clears the old list only when the response has a body and hands back a
                        // different list, as for agents.
                        if (safeResult.response.data?.body != null && merchantList !== safeResult.response.data?.body?.merchants) {
                            merchantList?.clear()
                        }
                        // Throws if data, body or the merchants list is null.
                        merchantList = safeResult.response.data?.body?.merchants!!
                        // clear all the markers
                        mLocatorMap.clear()
                        // Rows without both coordinates are skipped.
                        for (i in 0 until merchantList!!.size) {
                            if (merchantList?.get(i)?.latitude != null && merchantList?.get(i)?.longitude != null) {
                                val latLng = LatLng(merchantList?.get(i)?.latitude.toString().toDouble(),
                                    merchantList?.get(i)?.longitude.toString().toDouble())
                                val title = merchantList?.get(i)?.name?.getVsLang(merchantList?.get(i)?.localName) ?: ""
                                addMarker(latLng, title)
                            }
                        }
                        mMarkerDetailsConstraintLayout.visibility = View.GONE
                        // Setting MyLocation Button Visibility.
                        mMyLocation.visibility = View.VISIBLE
                    }
                    is LocatorApiMerchantState.Error -> mapPayError({ }, safeResult.message)
                }
            }
        })
        // Same flow as the agent observer, for ATMs.
        viewModel.atmsLiveData.observe(viewLifecycleOwner, Observer { result ->
            result?.let { safeResult ->
                showProgress(safeResult == LocatorApiATMState.Loading)
                when (safeResult) {
                    is LocatorApiATMState.Success -> {
                        locationType = "ATM"
                        // Clears the old list only when the response has a body and hands back a
                        // different list, as for agents.
                        if (safeResult.response.data?.body != null && atmList !== safeResult.response.data?.body?.atms) {
                            atmList?.clear()
                        }
                        // Throws if data, body or the ATM list is null.
                        atmList = safeResult.response.data?.body?.atms!!
                        // clear all the markers
                        mLocatorMap.clear()
                        // Rows without both coordinates are skipped.
                        for (i in 0 until atmList!!.size) {
                            if (atmList?.get(i)?.latitude != null && atmList?.get(i)?.longitude != null) {
                                val latLng = LatLng(atmList?.get(i)?.latitude.toString().toDouble(),
                                    atmList?.get(i)?.longitude.toString().toDouble())
                                val title = atmList?.get(i)?.name?.getVsLang(atmList?.get(i)?.localName) ?: ""
                                addMarker(latLng, title)
                            }
                        }
                        mMarkerDetailsConstraintLayout.visibility = View.GONE
                        // Setting MyLocation Button Visibility.
                        mMyLocation.visibility = View.VISIBLE
                    }
                    is LocatorApiATMState.Error -> mapPayError({ }, safeResult.message)
                }
            }
        })

        // Each tab position loads one category: 0 ATMs, 1 agents, 2 merchants. The info window
        // adapter uses the same numbering.
        view.mLocatorMapTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or any other position does nothing.
                when (tab?.position) {
                    0 -> {
                        // Load Map.
                        mMapFragment?.getMapAsync(this@LocatorMapFragment)
                        // Hit ATM Api
                        viewModel.getAtmList()
                    }
                    1 -> {
                        // Load Map.
                        mMapFragment?.getMapAsync(this@LocatorMapFragment)
                        // Hit Agent List Api
                        viewModel.getAgentList()
                    }
                    2 -> {
                        // Load Map.
                        mMapFragment?.getMapAsync(this@LocatorMapFragment)
                        // Hit Merchant List Api
                        viewModel.getMerchantList()
                    }
                }
            }

            // Nothing is cleared on leaving a tab; the next Success observer clears the map.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Reselecting the current tab does not reload its list.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * getMapAsync is called from several places, so this can run more than once. Each run replaces
     * the listeners. The click listeners are set with or without a location permission.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // Replaced on every run; the observers and buttons use whichever map was delivered last.
        mLocatorMap = googleMap
        // Disable the default map controls.
        mLocatorMap.uiSettings.isZoomControlsEnabled = false
        // The fragment's own mMyLocation button moves the camera to the user's location instead.
        mLocatorMap.uiSettings.isMyLocationButtonEnabled = false
        // Without a location permission the camera keeps its position.
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // Disable the MyLocation layer.
            mLocatorMap.isMyLocationEnabled = false
            // Move the camera to the user location.
            userLocation?.let {
                // Jumps without animation, at zoom 15.
                mLocatorMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 15f))
            }
        }
        // Setting Marker Click Listener.
        googleMap.setOnMarkerClickListener { marker ->
            if (marker.isInfoWindowShown) {
                // A tap on a marker whose window is open closes the window and the panel.
                marker.hideInfoWindow()
                mMarkerDetailsConstraintLayout.visibility = View.GONE
            } else {
                // Changes NameTextView - Location Names.
                when (locationType) {
                    "ATM" -> {
                        // Every row with the same coordinates as the marker is written, so if two
                        // rows share a position the last one fills the panel.
                        for (i in 0 until atmList!!.size) {
                            // An ATM row is matched to the tapped marker by its parsed latitude
                            // and longitude, so "31.950" matches a marker at 31.95 and rows that
                            // share a latitude are told apart. Unparsable text never matches.
                            if (marker.position.latitude == atmList!![i]?.latitude?.toDoubleOrNull() &&
                                marker.position.longitude == atmList!![i]?.longitude?.toDoubleOrNull()) {
                                // Retrieve Phone Number
                                phoneNumber = atmList!![i]?.phone.toString()
                                // TextView
                                mLocationNameAppCompatTextView.text =
                                    atmList!![i]?.name.toString().getVsLang(atmList!![i]?.localName.toString())
                                // Open Hours
                                mOpeningHoursValueAppCompatTextView.text =
                                    atmList!![i]?.openingHours.toString()
                                // Location Services
                                mLocationServicesAppCompatTextView.text =
                                    atmList!![i]?.services
                            }
                        }
                    }
                    "Merchant" -> {
                        for (i in 0 until merchantList!!.size) {
                            // Merchants are matched as ATMs are.
                            if (marker.position.latitude == merchantList!![i]?.latitude?.toDoubleOrNull() &&
                                marker.position.longitude == merchantList!![i]?.longitude?.toDoubleOrNull()) {
                                // Retrieve Phone Number
                                phoneNumber = merchantList!![i]?.phone.toString()
                                // TextView
                                mLocationNameAppCompatTextView.text =
                                    merchantList!![i]?.name.toString()
                                        .getVsLang(merchantList!![i]?.localName.toString())
                                // Open Hours
                                mOpeningHoursValueAppCompatTextView.text =
                                    merchantList!![i]?.openingHours.toString()
                                // Location Services
                                mLocationServicesAppCompatTextView.text =
                                    merchantList!![i]?.services.toString()
                            }
                        }
                    }
                    "Agent" -> {
                        for (i in 0 until agentList!!.size) {
                            // Agents are matched as ATMs are.
                            if (marker.position.latitude == agentList!![i]?.latitude?.toDoubleOrNull() &&
                                marker.position.longitude == agentList!![i]?.longitude?.toDoubleOrNull()) {
                                // Retrieve Phone Number
                                phoneNumber = agentList!![i]?.phone.toString()
                                // TextView
                                mLocationNameAppCompatTextView.text =
                                    agentList!![i]?.name.toString()
                                        .getVsLang(agentList!![i]?.localName.toString())
                                // Open Hours
                                mOpeningHoursValueAppCompatTextView.text =
                                    agentList!![i]?.openingHours.toString()
                                // Location Services
                                mLocationServicesAppCompatTextView.text =
                                    agentList!![i]?.services.toString()
                            }

                        }
                    }
                }
                // Showing the window calls getInfoWindow, which records the coordinates for the
                // navigate button.
                marker.showInfoWindow()
                mMarkerDetailsConstraintLayout.visibility = View.VISIBLE
                // Setting MyLocation Button Visibility.
                mMyLocation.visibility = View.GONE
            }
            // Returning true consumes the tap, so the map does not run its default behaviour of
            // centring the camera and opening the window itself.
            true
        }
        // Map Click Listener.
        googleMap.setOnMapClickListener {
            // A tap on empty map hides the panel and brings back the MyLocation button.
            mMarkerDetailsConstraintLayout.visibility = View.GONE
            // Setting MyLocation Button Visibility.
            mMyLocation.visibility = View.VISIBLE
        }
    }

    /**
     * Inner so it can read the fragment's tab bar and write latitudeText and longitudeText. The
     * icon and label follow the selected tab, not locationType.
     */
    inner class InfoWindowAdapter(context: Context) : GoogleMap.InfoWindowAdapter {
        /**
         * Keeps the application context, which the inflater below is taken from.
         */
        var context: Context = context.applicationContext

        override fun getInfoWindow(marker: Marker?): View? {
            val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
            val mContentView = mInflater?.inflate(R.layout.map_info, null)
            // Any position other than 0, 1 or 2 returns the layout with only its default content.
            when (mLocatorMapTab.selectedTabPosition) {
                0 -> {
                    // Setting ICON
                    mContentView?.findViewById<AppCompatImageView>(R.id.mLocationImageMapInfo)
                        ?.setImageResource(R.drawable.ic_atm_circle)
                    // Location Name
                    mContentView?.findViewById<AppCompatTextView>(R.id.mLocationNameMapInfo)?.text = marker?.title
                    // Setting Value.
                    mContentView?.findViewById<AppCompatTextView>(R.id.mLocationDescriptionMapInfo)?.text =
                        getString(R.string.aTM)
                    // Stored as the string form of the doubles; the navigate button puts them
                    // straight into its URL.
                    latitudeText = marker?.position?.latitude.toString()
                    longitudeText = marker?.position?.longitude.toString()
                }
                1 -> {
                    // Setting ICON
                    mContentView?.findViewById<AppCompatImageView>(R.id.mLocationImageMapInfo)
                        ?.setImageResource(R.drawable.ic_agent_circle)
                    // Location Name
                    mContentView?.findViewById<AppCompatTextView>(R.id.mLocationNameMapInfo)?.text = marker?.title
                    // Setting Value.
                    mContentView?.findViewById<AppCompatTextView>(R.id.mLocationDescriptionMapInfo)?.text =
                        getString(R.string.agent)
                    latitudeText = marker?.position?.latitude.toString()
                    longitudeText = marker?.position?.longitude.toString()
                }
                2 -> {
                    // Setting ICON
                    mContentView?.findViewById<AppCompatImageView>(R.id.mLocationImageMapInfo)
                        ?.setImageResource(R.drawable.ic_merchant_circle)
                    // Location Name
                    mContentView?.findViewById<AppCompatTextView>(R.id.mLocationNameMapInfo)?.text = marker?.title
                    // Setting Value.
                    mContentView?.findViewById<AppCompatTextView>(R.id.mLocationDescriptionMapInfo)?.text =
                        getString(R.string.merchant)
                    latitudeText = marker?.position?.latitude.toString()
                    longitudeText = marker?.position?.longitude.toString()
                }
            }
            // A non-null view here replaces the whole window, so getInfoContents is not consulted
            // for it.
            return mContentView
        }

        override fun getInfoContents(marker: Marker?): View? {
            // Null leaves the default contents, which the map would only use if getInfoWindow
            // returned null.
            return null
        }
    }

    /**
     * Draws a drawable at its intrinsic size onto an ARGB_8888 bitmap so a vector resource can
     * serve as a marker icon.
     */
    private fun createMarkerIcon(context: Context, resource: Int): BitmapDescriptor {
        val vectorDrawable = ContextCompat.getDrawable(context, resource)
        // Throws if the resource is not found.
        vectorDrawable!!.setBounds(0,
            0,
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight)
        // A drawable with no intrinsic size reports -1, which createBitmap rejects.
        val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * True when either the GPS or the network provider is on; the other providers are not checked.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 3 is handled; other codes go no further than super.
        when (requestCode) {
            3 -> {
                //permission granted
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    fetchLastLocation()
                } else {
                    // After a denial, no rationale usually means the user chose not to be asked
                    // again, so the dialog points to settings and no data is loaded.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *LOCATION_PERMISSIONS))
                        showAlertDialog({ },
                            getString(R.string.You_need_to_allow_Location_permission_from_settings))
                    else {
                        // The map loads without a user location, for the selected tab, or tab 0
                        // when the view is gone.
                        when (view?.mLocatorMapTab?.selectedTabPosition ?: 0) {
                            0 -> {
                                // Load Map.
                                mMapFragment?.getMapAsync(this)
                                // Hit ATM Api
                                viewModel.getAtmList()
                            }
                            1 -> {
                                // Load Map.
                                mMapFragment?.getMapAsync(this)
                                // Hit Agent List Api
                                viewModel.getAgentList()
                            }
                            2 -> {
                                // Load Map.
                                mMapFragment?.getMapAsync(this)
                                // Hit Merchant List Api
                                viewModel.getMerchantList()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout used by the synthetic view lookups in this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_map_locator, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Uses the activity's menu inflater, not the one passed in.
        activity?.menuInflater?.inflate(R.menu.locator_map_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Only the list item is handled; false lets other handlers see every other item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.locator_list -> {
                findNavController().navigate(R.id.action_locatorMapFragment_to_locatorListFragment)
                true
            }
            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true)
        // Created here, before onViewCreated registers observers on it; ViewModelProvider(this)
        // scopes it to this fragment, so it outlives configuration changes.
        viewModel = ViewModelProvider(this).get(LocatorMapViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                @SuppressLint("RestrictedApi")
                override fun handleOnBackPressed() {
                    // Pops back to the dashboard and keeps it; with an empty back stack it
                    // navigates to the dashboard instead.
                    if (!findNavController().backStack.isEmpty()) {
                        findNavController().popBackStack(R.id.dashboardFragment, false)
                    } else {
                        findNavController().navigate(R.id.dashboardFragment)
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are left to super.
        if (requestCode == locationRequestCode) {
            // The settings screen gives no result, so whether location is on now is asked again.
            if (isLocationEnabled()) fetchLastLocation() else {
                Toast.makeText(context,
                    "Please enable Location settings...!!!",
                    Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Disposing in onDestroy, not onDestroyView, keeps the button subscriptions alive until the
     * fragment itself is destroyed; subscriptions from later views are added to the same
     * container.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

}
