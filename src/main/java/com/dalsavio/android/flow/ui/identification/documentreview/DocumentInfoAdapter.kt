/*
 * Shows each entry of an ordered name-to-value map as one list row, with the name beside its value
 * and a separator under every row except the last. The keys are copied into a list at construction
 * so that a row position can index them in insertion order, and the value is then looked up in the
 * map.
 */
package com.dalsavio.android.flow.ui.identification.documentreview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsavio.android.flow.R

/**
 * Adapter for document review fragment. Displays extracted info from document.
 */
internal class DocumentInfoAdapter(private val documentInfo: LinkedHashMap<String, String>)
    : RecyclerView.Adapter<DocumentInfoAdapter.DocumentInfoViewHolder>() {

    /**
     * Keys in the map's insertion order, so position 0 is the first key inserted.
     */
    private val infoNameSet = ArrayList(documentInfo.keys)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentInfoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_row_doc_review, parent, false)
        return DocumentInfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: DocumentInfoViewHolder, position: Int) {
        val name = infoNameSet[position]
        holder.nameView.text = name
        holder.valueView.text = documentInfo[name]
        // Hides the separator only on the final row; with three entries, positions 0 and 1 show it
        // and position 2 does not.
        holder.separatorView.visibility =
            if (position == infoNameSet.size - 1) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return documentInfo.size
    }

    class DocumentInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val separatorView: View = view.findViewById(R.id.doc_review_separator)
        val nameView: TextView = view.findViewById(R.id.doc_review_name)
        val valueView: TextView = view.findViewById(R.id.doc_review_value)
    }
}
