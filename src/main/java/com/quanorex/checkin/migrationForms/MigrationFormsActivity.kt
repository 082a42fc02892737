/*
 * Lists migration-form texts supplied by the injected presenter, which is attached in onCreate and
 * then pushes the list through update. update rebuilds the collection with one row view per
 * string. It then gives each row a listener that opens a tapped link through an ACTION_VIEW
 * intent.
 */
package com.quanorex.checkin.migrationForms

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.quanorex.android.R
import com.quanorex.android.databinding.ActivityMigrationFormsBinding
import com.quanorex.core.presenters.BasePresenter
import com.quanorex.core.ui.base.setupBinding
import com.quanorex.core.ui.views.collection.SimpleCollectionView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(com.quanorex.core.ui.base.BaseActivity::class)
class MigrationFormsActivity : Hilt_MigrationFormsActivity(), MigrationFormViewController {
    override fun getPresenter(): BasePresenter<*>? = migrationsFormPresenter as BasePresenter<*>

    @Inject
    lateinit var migrationsFormPresenter: MigrationsFormPresenter

    private lateinit var binding: ActivityMigrationFormsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = setupBinding { ActivityMigrationFormsBinding.inflate(layoutInflater, it, true) }
        setToolbarIcon(R.drawable.ic_menu_back)
        setTitle(resources.getString(R.string.title_migration_forms))
        setToolbarWhite(true)
        migrationsFormPresenter.onAttach(this)
    }

    override fun update(viewModel: List<String>) {
        (binding.migrationsFormsInformation as SimpleCollectionView<MigrationFormItemView, String>)
            .setList(viewModel) { -> MigrationFormItemView(this) }

        (binding.migrationsFormsInformation as SimpleCollectionView<MigrationFormItemView, String>).forEachChild {
            // Set after setList so that each row it has just created gets the listener; each row's
            // URL is passed straight to onLinkClicked.
            it.setOnLinkClickedListener {
                onLinkClicked(it)
            }
        }
    }

    private fun onLinkClicked(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url).normalizeScheme())
        startActivity(intent)
    }
}
