/*
 * Emails the app's log file as an attachment over SMTP and deletes the local copy once the send
 * succeeds. shareLogEmail reads the server and password from system properties into a JavaMail
 * session, then builds a two-part message: a text body and the log file. The file and network work
 * runs on the IO dispatcher, switching to the main dispatcher only to show toasts. Sending is
 * tried up to three times, five seconds apart.
 */
package com.welnelor.neighbours.utility

import android.content.Context
import android.widget.Toast
import com.welnelor.neighbours.Infrastructure.AppComman
import java.io.File
import java.util.Date
import java.util.Properties
import javax.activation.DataHandler
import javax.activation.FileDataSource
import javax.mail.Authenticator
import javax.mail.Message
import javax.mail.MessagingException
import javax.mail.PasswordAuthentication
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object ShareLogOnEmail {

    private const val senderEmailId = "logs@sender.example" // Sender's email -id
    /**
     * InternetAddress.parse splits this comma-separated string into two TO recipients, with the
     * sender's own address first.
     */
    private const val receiverEmailId =
        "$senderEmailId,support@receiver.example" //Receiver's email -id


    /**
     * Share log files on email.
     *
     * @param context Context used to locate the log file and show the result toast.
     */
    @JvmStatic
    suspend fun shareLogEmail(context: Context) {
        val properties = Properties()
        properties["mail.smtp.auth"] = "true"
        properties["mail.smtp.starttls.enable"] = "true"
        // The mail server is a setting (system properties), by default a server on this machine.
        properties["mail.smtp.host"] = System.getProperty("neighbours.smtp.host", "localhost")
        properties["mail.smtp.port"] = System.getProperty("neighbours.smtp.port", "587")
        // The authenticator is called when the transport logs in to the server, not when the
        // session is created, so the password property is read at send time.
        val session =
            Session.getInstance(properties, object : Authenticator() {
                override fun getPasswordAuthentication(): PasswordAuthentication {
                    // The mail account's password is a setting too, so the app holds no credential.
                    val password = System.getProperty("neighbours.smtp.password", "")
                    return PasswordAuthentication(senderEmailId, password)
                }
            })

        // This is the total number of attempts, including the first one, not the number of extra
        // retries.
        val maxRetries = 3

        withContext(Dispatchers.IO)
        {
            try {
                val message = MimeMessage(session)
                message.setFrom(InternetAddress(senderEmailId))
                message.setRecipients(
                    Message.RecipientType.TO,
                    InternetAddress.parse(receiverEmailId)
                )
                message.setSubject("Log File Sharing", "UTF-8")

                // The log is looked up in this folder under the app's external cache. Creating the
                // folder does not create the log file itself.
                val logFileDir = File(context.externalCacheDir, "swipebyFileLogs")
                if (!logFileDir.exists())
                    logFileDir.mkdirs()

                // The attachment name is prefixed with the store id, so store id 42 gives
                // 42_swipeby_app_log.txt.
                val fileName =
                    AppComman.getInstance(context).storeId + "_swipeby_app_log.txt"
                val file = File(logFileDir, fileName)
                val multipart = MimeMultipart()

                // Create the message part
                val messageBodyPart = MimeBodyPart()
                messageBodyPart.setText("Please find the attached log file.")
                multipart.addBodyPart(messageBodyPart)

                val attachmentPart = MimeBodyPart()
                val source =
                    FileDataSource(file)
                // The data source refers to the file by path, and its bytes are read when the
                // message is written out during Transport.send.
                attachmentPart.dataHandler = DataHandler(source)
                attachmentPart.fileName = file.name
                multipart.addBodyPart(attachmentPart)

                message.setContent(multipart)
                message.sentDate = Date()

                // Transport class is used to deliver the message to the recipients
                var i = 0

                // Trace of repeated failure: the first failure sets i to 1 and waits, the second
                // sets i to 2 and waits, and the third sets i to 3, shows the failure toast and
                // ends the loop. That adds up to at most ten seconds of waiting.
                while (i < maxRetries) {
                    try {
                        Transport.send(message)
                        // Toasts must be shown on the main thread, so this hops off the IO
                        // dispatcher just for the toast.
                        withContext(Dispatchers.Main) {
                            Toast.makeText(context, "File sent successfully.", Toast.LENGTH_LONG)
                                .show()
                        }
                        //File has been sent successfully
                        if (file.exists()) {
                            file.delete() // Delete the file
                        }
                        // Leaving the loop here keeps a delivered message from being sent again.
                        break
                    } catch (e: MessagingException) {
                        i++
                        if (i >= maxRetries) {
                            // File sending failed after multiple retries
                            e.printStackTrace()
                            withContext(Dispatchers.Main) {
                                Toast.makeText(context, "File sending failed.", Toast.LENGTH_LONG).show()
                            }
                        } else {
                            // Retry after a delay
                            delay(5000) //5 seconds delay
                        }
                    }
                }
            } catch (e: MessagingException) {
                // This catches errors raised while building the message, such as address parsing
                // or content setup. Unlike send failures, these show no toast.
                e.printStackTrace()
            }
        }
    }
}
