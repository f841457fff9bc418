package com.aditya.filebrowser;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.t.s;

import com.aditya.filebrowser.utils.Permissions;
import com.roughike.bottombar.BottomBar;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.io.FileUtils;

import lib.filebrowser.core.ActionModeCallback;
import lib.filebrowser.core.Constants;
import lib.filebrowser.core.FastScrollStateListener;
import lib.filebrowser.core.FileNavigator;
import lib.filebrowser.core.FolderItemClickHandler;
import lib.filebrowser.core.adapters.FileListAdapter;
import lib.filebrowser.core.adapters.RecyclerItemClickListener;
import lib.filebrowser.core.callbacks.ModeChangeListener;
import lib.filebrowser.core.helpers.FileOperationsHelper;
import lib.filebrowser.core.helpers.IconLoader;
import lib.filebrowser.core.models.FileItem;
import lib.filebrowser.core.navigation.NavigationController;
import lib.filebrowser.core.navigation.NavigationListener;
import lib.filebrowser.core.navigation.SearchQueryListener;

/**
 * Activity to choose a folder
 */
public class FolderChooser extends AppCompatActivity implements NavigationListener, ModeChangeListener {

    /* Member Variables */
    public Context context; // The app context
    /**
     * Each instance has its own. It is null whenever no action mode
     * is active, and switchMode relies on that to avoid starting a second one.
     */
    public	androidx.appcompat.view.ActionMode actionMode; // Variable handling File Actions
    //-- The FileManager
    public FileNavigator fileManager;
    //-- The file operations helper
    public FileOperationsHelper fileLoader;
    //-- Layout Manager for the browser
    public RecyclerView.LayoutManager layoutManager;
    //-- Adapter that handles the current directory
    public FileListAdapter fileAdapter;
    //-- Search query listener
    public SearchQueryListener searchQueryListener;
    //-- SearchView in the Toolbar
    public SearchView searchView;
    //-- MenuItem for the SearchView in Toolbar
    public MenuItem searchMenuItem;
    //-- RecyclerView for the file browser
    public FastScrollRecyclerView recyclerView;
    //-- The navigation controller for the bottom bar
    public NavigationController navigationController;
    //-- The bottom Navigation Bar
    public BottomBar bottomNavBar;
    //-- The bottom Path Navigation Bar
    public BottomBar pathNavBar;
    //-- Current Path or Directory
    public TextView currentPathText;
    //-- The List of items in current directory
    public List<FileItem> currentItems = new ArrayList<>();
    //-- The Selection Mode
    public int selectionMode;

    /**
     * Updates the items of the bottom navigation bar for the given choice mode.
     *
     * SINGLE_CHOICE - The folder chooser items are shown.
     *
     * MULTI_CHOICE - The multi-select items are shown.
     *
     * @param mode The current choice mode
     */
    @Override
    public void changeBottomNavMenu(Constants.ChoiceMode mode) {

		// If we are in SINGLE_CHOICE
        if(mode == Constants.ChoiceMode.SINGLE_CHOICE) {

			// setItems rebuilds the tabs, so the placeholder tabs must be hidden again after every
			// mode switch.
			bottomNavBar.setItems(R.xml.bottom_nav_items_folderchooser);

			bottomNavBar.getTabWithId(R.id.menu_none)
				.setVisibility(View.GONE);
			pathNavBar
				.getTabWithId(R.id.menu_none)
				.setVisibility(View.GONE);
		}
        else
		{
			// The multi-select item set has three placeholder tabs, and all of them are hidden.
			bottomNavBar.setItems(R.xml.bottom_nav_items_multiselect_filechooser);

			bottomNavBar.getTabWithId(R.id.menu_none)
				.setVisibility(View.GONE);
			bottomNavBar.getTabWithId(R.id.menu_none1)
				.setVisibility(View.GONE);
			bottomNavBar.getTabWithId(R.id.menu_none2)
				.setVisibility(View.GONE);
			pathNavBar.getTabWithId(R.id.menu_none)
				.setVisibility(View.GONE);
		}
    }

    /**
     * Switches between single and multiple selection.
	 *
     * SINGLE_CHOICE - Finish the current ActionMode, if any
	 * MULTI_CHOICE  - If not already in ActionMode,
	 *                 collapse the SearchView and start a new ActionMode
	 *
     * @param mode The current choice mode
     */
	@Override
	public void switchMode(Constants.ChoiceMode mode)
	{
		// If we are in SINGLE_CHOICE
		if(mode == Constants.ChoiceMode.SINGLE_CHOICE) {
			// stop current actionmode
			if (actionMode != null) {
				actionMode.finish();
			}
		}
		else
		{
			// Check if we are already in action mode
			if(actionMode == null)
			{
				// Collapse the SearchView
				collapseSearchView();

				// Initiate a new action mode
				actionMode = startSupportActionMode(new ActionModeCallback(
					this,
					this,
					fileAdapter,
					Constants.AppMode.FOLDER_CHOOSER,
					fileLoader));

				// Set the title for new mode
				actionMode.setTitle(context.getString(R.string.select_multiple));
			}
		}
	}

	/**
	 * Callback handling the end of the action mode.
	 */
	@Override
	public void onActionModeFinished()
	{
		// If we are in ActionMode, Discard the ActionModeCallback
		if(actionMode != null)
			actionMode = null;
	}

	/**
	 * Callback handling the reattachment of the adapter.
	 */
	@Override
	public void reloadAdapter()
	{
		// Recreate the RecyclerView

		recyclerView.setLayoutManager(null);
		// Detaching the layout manager before setting the adapter and attaching it again
		// afterwards makes the RecyclerView lay out every row from scratch. The navigation
		// controller is then pointed at the same adapter, so both work on one list.
		recyclerView.setAdapter(fileAdapter);
		recyclerView.setLayoutManager(layoutManager);
		(navigationController.adapter = fileAdapter).notifyDataSetChanged();
	}

	/**
	 * Callback handling the result of the permission activity result.
	 * @param requestCode int
	 * @param resultCode int
	 * @param intent Intent
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request code 0 is the one onCreate passes to the permission activity. The whole browser
		// UI is built here rather than in onCreate, so nothing is shown until that activity
		// returns.
		super.onActivityResult(requestCode, resultCode, intent);

		// Handle permission result
		if(requestCode == 0) {

			// A refused permission only shows a toast; the views and listeners below are set up
			// either way.
			if(resultCode != RESULT_OK) {

				Toast.makeText(context, context.getString(R.string.permission_error), Toast.LENGTH_LONG).show();
			}

			// Initialize the application's components
			setContentView(R.layout.filebrowser_activity_main);

			// The view showing the current path
			currentPathText =
				(TextView) findViewById(R.id.currentPath);

			// Set up the rootView of the File Browser
			recyclerView =
				(FastScrollRecyclerView) findViewById(R.id.recycler_view);

			// Set the recyclerview with the data we have fetched
			recyclerView.setAdapter(
				fileAdapter = new FileListAdapter(currentItems, this.context));

			// Attach the Layout Manager to the RecyclerView
			layoutManager = new LinearLayoutManager(this.context);
			recyclerView.setLayoutManager(layoutManager);

			// Attach listener to the RecyclerView
			final	RecyclerItemClickListener
				itemListener = new RecyclerItemClickListener(this.context,	recyclerView, new FolderItemClickHandler(this));
			recyclerView.addOnItemTouchListener(itemListener);

			// Listen for fast scroll state changes
			recyclerView.setOnFastScrollStateChangeListener(new FastScrollStateListener(this, itemListener));

			// Initialize the Search Query Listener
			searchQueryListener = new SearchQueryListener(fileAdapter);

			final	Toolbar appBar =
				(Toolbar) findViewById(R.id.filebrowser_tool_bar);

			// Attach the file browser Toolbar
			setSupportActionBar(appBar);

			// Setup the Navigation bars I.E. the bottom navbar and the navbar showing the path
			bottomNavBar =
				(BottomBar) findViewById(R.id.bottom_navigation);

			// Starts with the single-choice items, the same set changeBottomNavMenu restores for
			// SINGLE_CHOICE.
			bottomNavBar
				.setItems(R.xml.bottom_nav_items_folderchooser);

			pathNavBar =
				(BottomBar) findViewById(R.id.currPath_Nav);

			// Set up the navigation controller instance to handle navigation inside the File Browser
			navigationController = new NavigationController(
				FolderChooser.this, // The current activity
				fileManager,
				fileAdapter,
				fileLoader,
				FolderChooser.this
			);

			// Set the selection mode for FolderChooser
			navigationController.setSelectionMode(Constants.SelectionMode.values()[selectionMode]);
			navigationController.appMode = Constants.AppMode.FOLDER_CHOOSER;

			// One controller handles both selecting and reselecting on both bars, so tapping the
			// tab that is already current still reaches it.
			bottomNavBar.setOnTabSelectListener(navigationController);

			bottomNavBar.setOnTabReselectListener(navigationController);

			pathNavBar.setOnTabSelectListener(navigationController);

			pathNavBar.setOnTabReselectListener(navigationController);

			// Hide the placeholder items of the navigation bars
			bottomNavBar.getTabWithId(R.id.menu_none)
				.setVisibility(View.GONE);
			pathNavBar.getTabWithId(R.id.menu_none)
				.setVisibility(View.GONE);

			// Show initial set of files
			onDirectoryChanged(fileManager.state.currentDirectory);

			final	String	initialDirectory =
					getIntent().getStringExtra("INITIAL_DIRECTORY");

			// A null, empty or nonexistent path is ignored, and the listing shown above stays in
			// place.
			if(initialDirectory != null && !initialDirectory.isEmpty()) {
				File directory = new File(initialDirectory);
				if(directory.exists())
					fileManager.navigateTo(directory);
			}
		}
	}

	/**
     * Callback to handle when the back button is pressed
     * if in multi-selection mode, switch back to single selection mode
     */
    @Override
    public void onBackPressed() {

        // Back first leaves multi-selection, then moves up one directory. The activity closes only
        // when navigateUp returns false.
        if(fileAdapter.choiceMode == Constants.ChoiceMode.MULTI_CHOICE)
            switchMode(Constants.ChoiceMode.SINGLE_CHOICE);
		else if(!fileManager.navigateUp())
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		// Get the app context
		this.context = 					this;

		// Request permissions
		final	Intent i
		= new	Intent(context, Permissions.class);

		// The permission result arrives only after onCreate returns, so every field set later in
		// onCreate is ready when onActivityResult builds the views.
		Bundle b = new Bundle();
		b.putStringArray(    "APP_PERMISSIONS",    Constants.REQUIRED_PERMISSIONS);
		i.putExtras(b);
		startActivityForResult(i, 0);

		// Fetch the selection mode from the intent
		selectionMode =
			getIntent().getIntExtra("SELECTION_MODE", Constants.SelectionMode.SINGLE_SELECTION.ordinal());

		// Initialize the FileManager
		fileManager =
			new FileNavigator(context);

		// Add this activity as a listener for the FileManager
		fileManager.listeners.add(this);

		// Initialize the file operations helper
		fileLoader =
				new FileOperationsHelper(
						fileManager,
						new Handler(Looper.getMainLooper()),
						context
				);

		// Initialize the icon loader
		IconLoader.init(context);

		// Get the allowed file types
		final	String	allowedTypes =
				getIntent().getStringExtra("ALLOWED_FILE_EXTENSIONS");

		// The extra is split on semicolons, so "pdf;txt" gives {"pdf", "txt"}. split drops
		// trailing empties ("pdf;" gives {"pdf"}), the set collapses duplicates, and a null or
		// empty extra leaves the navigator's filter untouched.
		if(allowedTypes != null && !allowedTypes.isEmpty())
			fileManager.state.allowedExtensions =
					new HashSet<>(Arrays.asList(allowedTypes.split(";")));

		// Get the initial set of files
		currentItems =
			fileManager.getFilesInCurrentDirectory();
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.toolbar_default_menu_filechooser, menu);

		// Get the systems search service
		final SearchManager systemSearchService = (SearchManager) getSystemService(SEARCH_SERVICE);

		// Get the MenuItem for SearchView
		searchMenuItem = menu.findItem(R.id.action_search);

		searchView = (SearchView) searchMenuItem.getActionView();

		// Register the FileBrowser SearchView with the Search Manager Service
		searchView.setSearchableInfo(systemSearchService.getSearchableInfo(getComponentName()));

		searchView.setOnQueryTextListener(searchQueryListener);

		// Returning true makes the inflated menu visible.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		final	int id = item.getItemId();

		// User clicked on Show folder details toggle
		if(id == R.id.action_showfoldersizes) {

			if(s.a("false", context).equalsIgnoreCase("true")) // If previous value was true
				s.a("false", "false", context);
			else
				s.a("false", "true", context);

			// Show updated file list
			onDirectoryChanged(fileManager.state.currentDirectory);

			return false;
		}

		return false;
	}

	/**
     * Method collapses the Toolbar searchview
     */
    public final void collapseSearchView() {

		// Dismiss SearchView if currently being displayed
		if (searchView.isShown()) {
			searchView.setQuery("", false);
			searchMenuItem.collapseActionView();
			searchView.setIconified(true);
		}
    }

    /**
     * Callback invoked when the current directory changes.
     * Reloads the file list and updates the path and storage info.
     */
    @Override
	public void onDirectoryChanged(File currentDirectoryToLoad)
	{
		/* Make Sure, that we do not load an invalid directory */
		if(currentDirectoryToLoad != null && currentDirectoryToLoad.exists() && currentDirectoryToLoad.isDirectory()) {

			// Compute the new set of files
			currentItems = fileManager.getFilesInCurrentDirectory();

			// Update the current directory
			currentPathText.setText(currentDirectoryToLoad.getAbsolutePath());

			// Notify the system the dataset has been changed
			fileAdapter.notifyDataSetChanged();

			// Update the screen info bars
			pathNavBar.getTabWithId(R.id.menu_internal_storage).setTitle(
					 FileUtils.byteCountToDisplaySize(
								Constants.internalStorageRoot.getUsableSpace()) + "/" +
								 FileUtils.byteCountToDisplaySize(
						Constants.internalStorageRoot.getTotalSpace()));

			// The title shows usable space, a slash, then total space, each passed through the
			// same formatter. With no external root, that tab keeps its previous title.
			if(Constants.externalStorageRoot != null) {
				pathNavBar.getTabWithId(R.id.menu_external_storage).setTitle(
						 FileUtils.byteCountToDisplaySize(
						Constants.externalStorageRoot.getUsableSpace()) + "/" +
							 FileUtils.byteCountToDisplaySize(
								Constants.externalStorageRoot.getTotalSpace()));
			}
		}
    }
}
