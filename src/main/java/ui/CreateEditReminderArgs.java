package ui;

/**
 * Names the class loader the reminder editor reads its arguments with.
 */
public final class CreateEditReminderArgs {
}
