/*
 * Lets a parent view and edit three emergency phone numbers, one each for the father, mother and
 * other types, for the child whose id is stored in Prefs. onCreate wires the buttons and calls
 * loadContacts, which fetches contacts through ParentApiFacade and fills the three fields.
 * saveContacts reads the fields back and sends all three as one list. Both paths stop with a toast
 * when the stored child id is not above zero. Both run their network call in lifecycleScope, so it
 * is cancelled if the activity is destroyed.
 */
package com.beldeza.parent.ui.profile

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.beldeza.parent.api.EmergencyContact
import com.beldeza.parent.api.ParentApiFacade
import com.beldeza.parent.databinding.ActivityEmergencyContactsBinding
import com.beldeza.parent.ui.BaseActivity
import com.beldeza.parent.util.Prefs
import kotlinx.coroutines.launch

class EmergencyContactActivity : BaseActivity() {

    private lateinit var binding: ActivityEmergencyContactsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmergencyContactsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener { saveContacts() }

        loadContacts()
    }

    private fun loadContacts() {
        val childId = Prefs.currentChildId
        // A stored id of zero or below means no child is bound, so nothing is requested and the
        // fields stay empty.
        if (childId <= 0) {
            Toast.makeText(this, "请先绑定孩子", Toast.LENGTH_SHORT).show()
            return
        }
        lifecycleScope.launch {
            try {
                val resp = ParentApiFacade.getContacts(childId)
                // Only the first contact of each type is shown
                resp.contacts.filter { it.type == "father" }.firstOrNull()?.phone?.let { binding.etFather.setText(it) }
                // Types are matched exactly. A contact whose phone is null leaves its field
                // untouched rather than clearing it.
                resp.contacts.filter { it.type == "mother" }.firstOrNull()?.phone?.let { binding.etMother.setText(it) }
                resp.contacts.filter { it.type == "other" }.firstOrNull()?.phone?.let { binding.etOther.setText(it) }
            } catch (e: Exception) {
                Toast.makeText(this@EmergencyContactActivity, "加载失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun saveContacts() {
        val childId = Prefs.currentChildId
        if (childId <= 0) {
            Toast.makeText(this, "请先绑定孩子", Toast.LENGTH_SHORT).show()
            return
        }

        val father = binding.etFather.text.toString().trim()
        val mother = binding.etMother.text.toString().trim()
        val other = binding.etOther.text.toString().trim()

        // All three entries are sent even when a field is blank, so an empty string goes out as
        // that contact's phone.
        val contacts = listOf(
            EmergencyContact(name = "爸爸", phone = father, type = "father"),
            EmergencyContact(name = "妈妈", phone = mother, type = "mother"),
            EmergencyContact(name = "其他", phone = other, type = "other")
        )

        lifecycleScope.launch {
            try {
                val result = ParentApiFacade.updateContacts(childId, contacts)
                // Only a true result closes the screen. A false result or an exception keeps the
                // screen open with the typed numbers intact, so the parent can retry.
                if (result) {
                    Toast.makeText(this@EmergencyContactActivity, "联系号码已保存", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(this@EmergencyContactActivity, "保存失败", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@EmergencyContactActivity, "保存失败: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
