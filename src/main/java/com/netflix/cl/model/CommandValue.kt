/*
 * Commands a user can issue, such as friend requests, blocking, game launch and navigation;
 * renaming a constant changes the value that reaches the logs.
 */
package com.netflix.cl.model

/**
 * Client-logging enum CommandValue; logged by constant name.
 */
enum class CommandValue {
    AcceptFriendRequestCommand,
    BackCommand,
    BlockPlayerCommand,
    CancelCommand,
    CloseCommand,
    DeclineFriendRequestCommand,
    GameInstallCommand,
    GameLaunchCommand,
    HideCommand,
    LearnMoreCommand,
    RefreshCommand,
    RemoveFriendCommand,
    ReportPlayerCommand,
    SelectCommand,
    SendFriendRequestCommand,
    ShowCommand,
    SubmitCommand,
    UnblockPlayerCommand,
    ViewAccountMenuCommand,
    ViewGameDetailsCommand,
    WebViewAlertCloseCommand
}
